/*
 * Holds the child views of one portal row; the constructor only stores the row, so initView must
 * run before any field is read, and each field stays null until then.
 */
package com.alibaba.dingtalk.flashminutes.list.local.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.dingtalkui.widget.loading.DtLoadingViewIft;
import com.alibaba.android.rimet.R;
import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter;
import com.alibaba.dingtalk.flashminutes.detail.keywords.FlowLayout;

/** A minutes card or row of the portal: cover, title, keywords, time, duration, state and expiry. */
public class FlashMinutesPortalItemViewHolder extends FlashMinutesBaseViewHolder {
    public TextView mTitleTxt;
    public ImageView mCoverImg;
    public FlowLayout mKeywordsLayout;
    public FlowLayout.CustomTextView mKeywordTxt;
    public TextView mCreateTimeTxt;
    public TextView mDurationTxt;
    public View mMoreImg;
    public View mTagView;
    public View mExpireLayout;
    public TextView mExpireTxt;
    public ImageView mEndImg;
    public DtLoadingViewIft mInsTxt;
    public TextView mTimeTxt;

    public FlashMinutesPortalItemViewHolder(Context context, View itemView, AbstractBaseRecyclerViewAdapter<?> adapter) {
        super(context, itemView, adapter);
    }

    /**
     * Each lookup searches this row's own view by id, so a layout that lacks one of these ids
     * leaves that field null.
     */
    @Override
    public void initView() {
        mTitleTxt = itemView.findViewById(R.id.tv_title);
        mCoverImg = itemView.findViewById(R.id.iv_cover);
        mKeywordsLayout = itemView.findViewById(R.id.keywords_layout);
        // Not a view from the layout but a factory that inflates a fresh tag view for each keyword
        // the flow layout is given.
        mKeywordTxt = new KeywordTextFactory(mContext);
        mCreateTimeTxt = itemView.findViewById(R.id.tv_create_time);
        mDurationTxt = itemView.findViewById(R.id.tv_duration);
        mMoreImg = itemView.findViewById(R.id.iv_more);
        mTagView = itemView.findViewById(R.id.tv_tag);
        mExpireLayout = itemView.findViewById(R.id.expire_layout);
        mExpireTxt = itemView.findViewById(R.id.tv_expire);
        // mEndImg is bound to the recording icon, iv_recording.
        mEndImg = itemView.findViewById(R.id.iv_recording);
        mInsTxt = itemView.findViewById(R.id.loading_view);
        // mTimeTxt is bound to the status text, tv_status, and mInsTxt above to the loading view.
        mTimeTxt = itemView.findViewById(R.id.tv_status);
    }
}
