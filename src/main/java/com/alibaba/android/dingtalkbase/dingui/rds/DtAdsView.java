package com.alibaba.android.dingtalkbase.dingui.rds;

import android.content.Context;

import com.alibaba.android.dingtalkui.bubble.DtRedView;

/** The badge at the end of a list row: hidden, a dot, or a count. */
public class DtAdsView extends DtRedView {
    /** What the badge shows: a count, or a dot when it is 0. */
    public static class AdsViewObject {
        public int count;
    }

    public DtAdsView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void update(AdsViewObject badge) {
        if (badge == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (badge.count > 0) {
            setText(String.valueOf(badge.count));
        } else {
            setTextType(0);
        }
    }
}
