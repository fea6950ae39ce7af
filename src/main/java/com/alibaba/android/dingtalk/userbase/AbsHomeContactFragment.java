/*
 * Abstract contacts-tab fragment that declares, with no bodies, what a host can call: choose the
 * org, look up unread state, attach scroll hooks, reload, turn skin support on or off, show
 * loading or error, and ask whether the tab is active.
 */
package com.alibaba.android.dingtalk.userbase;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;
import com.alibaba.android.dingtalkbase.widgets.OnListScrollListener;

import unnamed.OrgCompositeUnread;

/** The contacts tab of the home screen, as the home tab host drives it. */
public abstract class AbsHomeContactFragment extends DingtalkBaseFragment {
    public abstract void setOrgId(long orgId);

    public abstract OrgCompositeUnread getOrgCompositeUnread2(long orgId);

    public abstract void setScrollListener(RecyclerView.OnScrollListener listener);

    public abstract void reloadData();

    /**
     * This is a second scroll hook, separate from setScrollListener: it takes the app's
     * OnListScrollListener rather than a RecyclerView listener.
     */
    public abstract void setOnListScrollListener(OnListScrollListener listener);

    public abstract void setSupportSkin(boolean supportSkin);

    public abstract void showLoading();

    public abstract void dismissLoading();

    public abstract void showError(String title, String message);

    public abstract boolean isActive();
}
