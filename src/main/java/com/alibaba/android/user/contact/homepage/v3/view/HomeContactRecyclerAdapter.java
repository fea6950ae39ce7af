/*
 * Shows the home rows as padded text views; each row's model type is also its view type.
 * setDataList stores a copy without notifying, so the rows on screen change only after a notify
 * call such as refreshSkin.
 */
package com.alibaba.android.user.contact.homepage.v3.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.config.ContactPageConfig;
import com.alibaba.android.user.contact.homepage.v3.model.BaseHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.EducationBannerManager;

/** The rows of the contacts home: the user's orgs in bold, then the entries; a tap on the
 * no-org banner opens its guide. */
public class HomeContactRecyclerAdapter extends RecyclerView.Adapter<HomeContactRecyclerAdapter.RowHolder> {
    private final Activity activity;
    private final ContactPageConfig pageConfig;
    private List<BaseHomeViewModel> dataList = new ArrayList<>();

    public HomeContactRecyclerAdapter(Activity activity, ContactPageConfig pageConfig) {
        this.activity = activity;
        this.pageConfig = pageConfig;
    }

    public void setDataList(List<BaseHomeViewModel> dataList) {
        // Null gives an empty list; the copy keeps later changes to the caller's list out of the
        // adapter.
        this.dataList = dataList == null ? new ArrayList<>() : new ArrayList<>(dataList);
    }

    /**
     * The adapter's own list, not a copy.
     */
    public List<BaseHomeViewModel> getDataList() {
        return dataList;
    }

    /** The skin changed: the rows are drawn again. */
    public void refreshSkin() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1, 2 and 3 double as view types, so a holder is reused only for rows of the same
        // kind.
        return dataList.get(position).type;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        // 16 dp, converted to pixels, on every side.
        int padding = ActivityUtils.dp2px(activity, 16f);
        row.setPadding(padding, padding, padding, padding);
        // Styling is set once at creation; this holds because holders are never reused across
        // types.
        if (viewType == BaseHomeViewModel.TYPE_ORG) {
            row.setTypeface(Typeface.DEFAULT_BOLD);
        } else if (viewType == BaseHomeViewModel.TYPE_BANNER) {
            // The listener is set at creation rather than in bind, and it opens the same guide for
            // any banner row.
            row.setOnClickListener(v -> EducationBannerManager.getInstance().showBanner(activity));
        }
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // Binding sets only the text; the style and the click come from the view type.
        holder.title.setText(dataList.get(position).title);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public RowHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
