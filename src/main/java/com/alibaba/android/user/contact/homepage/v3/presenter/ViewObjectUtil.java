package com.alibaba.android.user.contact.homepage.v3.presenter;

import com.alibaba.android.dingtalkbase.dingui.rds.DtAdsView;

import unnamed.MenuAdsInfo;

/** Turns models into what the list views show. */
public final class ViewObjectUtil {
    private ViewObjectUtil() {
    }

    /** The badge of an extension's row; none (null) hides it. */
    public static DtAdsView.AdsViewObject convert(MenuAdsInfo info) {
        if (info == null || !info.show) {
            return null;
        }
        DtAdsView.AdsViewObject badge = new DtAdsView.AdsViewObject();
        badge.count = info.count;
        return badge;
    }
}
