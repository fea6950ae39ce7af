/*
 * Keeps the comment rows of a live in an in-memory list and tells RecyclerView of each change with
 * the narrowest notify call. Every add goes through insertData, which clamps the position, inserts
 * the rows, notifies and then calls the callback. Rows are made and bound by the IViewFactory set
 * on the adapter, so that factory must be set before the list shows any row.
 */
package com.alibaba.android.avbase.barrage;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The rows of a live's comment list; each change tells its callback once the rows are in. */
public class BarrageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface DataOperateCallBack {
        void onAddComplete();
    }

    protected final List<IBarrageData> items = new ArrayList<>();
    protected BarrageViewHolderFactory.IViewFactory viewFactory;

    public void setViewFactory(BarrageViewHolderFactory.IViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public BarrageViewHolderFactory.IViewFactory getViewFactory() {
        return viewFactory;
    }

    /** Adds the rows at the end, fromEnd rows above the last one. */
    public void addData(List<IBarrageData> data, int fromEnd, DataOperateCallBack callBack) {
        // Counts the insert point back from the end and clamps it at 0. With 10 rows and fromEnd
        // 2, the rows go in at index 8, ahead of the last two rows. With fromEnd 0 they are
        // appended, and with fromEnd 15 they go in at the top.
        insertData(Math.max(0, items.size() - fromEnd), data, callBack);
    }

    public void insertData(int position, List<IBarrageData> data, DataOperateCallBack callBack) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Clamps any position into the range 0 to size, so -3 inserts at the top and 50 on a
        // 10-row list appends at index 10; the notify call then uses the clamped index, so it
        // matches the actual insert point.
        int at = Math.min(Math.max(position, 0), items.size());
        items.addAll(at, data);
        notifyItemRangeInserted(at, data.size());
        if (callBack != null) {
            callBack.onAddComplete();
        }
    }

    public void addItem(IBarrageData data, int position, DataOperateCallBack callBack) {
        List<IBarrageData> one = new ArrayList<>();
        one.add(data);
        insertData(position, one, callBack);
    }

    public void updateItem(int position, IBarrageData data) {
        if (position >= 0 && position < items.size()) {
            items.set(position, data);
            notifyItemChanged(position);
        }
    }

    /** The row with this id, or -1. */
    public int findPosition(String id) {
        for (int i = 0; i < items.size(); i++) {
            // The null check keeps a null id from matching any row, including rows whose own id is
            // null, so a null id always gives -1.
            if (id != null && id.equals(items.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    public IBarrageData getItem(int position) {
        return items.get(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewFactory.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewFactory.onBindViewHolder(holder, items.get(position));
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
