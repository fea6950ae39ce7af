package com.alibaba.dingtalk.flashminutes.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextUtils;

/**
 * The minutes lists' adapter: holds the rows, binds each holder to its row and hands a tap on a
 * row, or on its "more" button, to the listener the list set.
 */
public abstract class AbstractBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbstractBaseRecyclerViewAdapter.BaseViewHolder<?>> {

    /** A holder that knows the row it shows. */
    public static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        protected T data;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public T getData() {
            return data;
        }

        public T getItem() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, BaseViewHolder<T> holder);
    }

    public interface onMoreMenuClickListener {
        void onMoreMenuClick(Object o);
    }

    public Context context;
    public Context mContext;
    public List<T> mData = new ArrayList<>();
    public onMoreMenuClickListener moreMenuClickListener;
    public onMoreMenuClickListener mOnMoreMenuClickListener;
    private OnItemClickListener<?> onItemClickListener;

    public AbstractBaseRecyclerViewAdapter() {
        this(ContextUtils.getContext());
    }

    public AbstractBaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.mContext = context;
    }

    /** The rows; the list given is kept as it is, so rows the caller adds to it are shown too. */
    public void setList(List<T> list) {
        mData = list == null ? new ArrayList<>() : list;
    }

    public List<T> getList() {
        return mData;
    }

    public List<T> getItems() {
        return mData;
    }

    public List<T> getDataList() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener<?> listener) {
        onItemClickListener = listener;
    }

    public void setOnMoreMenuClickListener(onMoreMenuClickListener listener) {
        moreMenuClickListener = listener;
        mOnMoreMenuClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        ((BaseViewHolder) holder).setData(mData.get(position));
        holder.itemView.setOnClickListener(v -> {
            OnItemClickListener listener = onItemClickListener;
            if (listener != null) {
                listener.onItemClick(v, holder);
            }
        });
    }
}
