/*
 * Holds the child views of one row in a business object's minutes list. The constructor stores
 * only the context; initViews must run before the fields or their accessors are used, since every
 * field stays null until then. The accessors hand back the same fields, which are public as well.
 */
package com.alibaba.dingtalk.flashminutes.list.local.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkui.widget.loading.DtLoadingViewIft;
import com.alibaba.android.rimet.R;
import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter;
import com.alibaba.dingtalk.flashminutes.detail.keywords.FlowLayout;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2;

/** A row of a business object's minutes list: title, keywords, summary, creator, time and state. */
public class OfflineFlashMinutesCommonViewHolder extends AbstractBaseRecyclerViewAdapter.BaseViewHolder<FlashTaskDetailV2> {
    /**
     * Kept for the keyword factory, which inflates its tags with it.
     */
    private final Context context;
    public TextView titleView;
    public FlowLayout keywordsLayout;
    public FlowLayout.CustomTextView keywordTextView;
    public TextView summaryView;
    public AvatarImageView avatarView;
    public TextView userNameView;
    public TextView createTimeView;
    public TextView durationView;
    public View moreView;
    public ImageView recordingIconView;
    public DtLoadingViewIft loadingView;
    /**
     * loadingView and statusTextView have no accessor below, so only their public fields give
     * them.
     */
    public TextView statusTextView;

    public OfflineFlashMinutesCommonViewHolder(Context context, View itemView, AbstractBaseRecyclerViewAdapter<?> adapter) {
        super(itemView);
        this.context = context;
    }

    /**
     * Finds each child by id in this row's view, so a layout lacking an id leaves that field null.
     * Each call makes a new keyword factory, replacing the one before.
     */
    public void initViews() {
        titleView = itemView.findViewById(R.id.tv_title);
        keywordsLayout = itemView.findViewById(R.id.keywords_layout);
        keywordTextView = new KeywordTextFactory(context);
        summaryView = itemView.findViewById(R.id.tv_summary);
        avatarView = itemView.findViewById(R.id.avatar_view);
        userNameView = itemView.findViewById(R.id.tv_user_name);
        createTimeView = itemView.findViewById(R.id.tv_create_time);
        durationView = itemView.findViewById(R.id.tv_duration);
        moreView = itemView.findViewById(R.id.iv_more);
        recordingIconView = itemView.findViewById(R.id.iv_recording);
        loadingView = itemView.findViewById(R.id.loading_view);
        statusTextView = itemView.findViewById(R.id.tv_status);
    }

    public TextView titleView() {
        return titleView;
    }

    public FlowLayout keywordsLayout() {
        return keywordsLayout;
    }

    public FlowLayout.CustomTextView keywordTextView() {
        return keywordTextView;
    }

    public TextView summaryView() {
        return summaryView;
    }

    public AvatarImageView avatarView() {
        return avatarView;
    }

    public TextView userNameView() {
        return userNameView;
    }

    public TextView createTimeView() {
        return createTimeView;
    }

    public TextView durationView() {
        return durationView;
    }

    public View moreView() {
        return moreView;
    }

    /**
     * Returns the recordingIconView field, bound to iv_recording.
     */
    public ImageView recordingView() {
        return recordingIconView;
    }
}
