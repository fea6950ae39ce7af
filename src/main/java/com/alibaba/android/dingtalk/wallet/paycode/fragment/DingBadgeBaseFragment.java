/*
 * Subscribes badgeDataListener to the DingBadgeDataManager singleton from onCreate to onDestroy.
 * It asks the manager to refresh whenever the fragment resumes while visible, and calls
 * refreshBadge when data changes while the fragment is attached. Helper methods push the badge
 * colour to the host activity.
 */
package com.alibaba.android.dingtalk.wallet.paycode.fragment;

import android.os.Bundle;

import androidx.annotation.ColorInt;

import com.alibaba.android.dingtalk.wallet.paycode.activity.BadgeTabActivity;
import com.alibaba.android.dingtalk.wallet.paycode.datasource.dingbadge.DingBadgeDataManager;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;

public abstract class DingBadgeBaseFragment extends DingtalkBaseFragment {
    /**
     * Held in a field so that the same object is added in onCreate and removed in onDestroy;
     * change events arriving while detached are ignored.
     */
    public DingBadgeDataManager.OnDingBadgeDataChangedListener badgeDataListener = new DingBadgeDataManager.OnDingBadgeDataChangedListener() {
        @Override
        public void onDingBadgeDataChanged() {
            if (!isAdded()) return;
            refreshBadge();
        }
    };

    /**
     * 设置Badge背景颜色
     */
    public void setBadgeBgColor(@ColorInt int color) {
        // The colour is stored as an activity property and, when the host is a BadgeTabActivity,
        // also applied to it directly.
        setActivityProperty("badge_bg_color", color);
        if (getActivity() instanceof BadgeTabActivity) {
            ((BadgeTabActivity) getActivity()).setBadgeBgColor(color);
        }
    }

    /**
     * 设置Activity的Property
     */
    public void setActivityProperty(String key, Object value) {
        // Hosts that are not DingtalkBaseActivity ignore the property.
        if (getActivity() instanceof DingtalkBaseActivity) {
            ((DingtalkBaseActivity) getActivity()).setProperty(key, value);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DingBadgeDataManager.getInstance().addDataChangedListener(badgeDataListener);
    }

    @Override
    public void onDestroy() {
        DingBadgeDataManager.getInstance().removeDataChangedListener(badgeDataListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments skip the data refresh on resume.
        if (isHidden()) return;
        DingBadgeDataManager.getInstance().refreshData();
    }

    /**
     * No-op by default; it runs on each data change while attached, so overriders need not check
     * isAdded.
     */
    public void refreshBadge() {
    }

}
