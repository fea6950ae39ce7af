/*
 * Turns the presenter's outcomes into toasts. Started and running use fixed string resources, and
 * a failure shows the server's reason text.
 */
package com.alibaba.android.dingtalk.live.interact.punch.anchor;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.StringResIds;
import unnamed.ToastUtils2;

/** What the anchor sees of the check-in: that it started, that one runs, or why it failed. */
public class PunchAnchorView {
    private final Activity activity;
    private final ViewGroup root;
    private PunchAnchorPresenter presenter;

    public PunchAnchorView(Activity activity, ViewGroup root) {
        this.activity = activity;
        this.root = root;
    }

    public void setPresenter(PunchAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    public void showPunchStarted() {
        ToastUtils2.show(StringResIds.dt_live_punch_started);
    }

    public void showPunchRunning() {
        ToastUtils2.show(StringResIds.dt_live_punch_running);
    }

    /**
     * The reason comes straight from the RPC's onException and is shown as given.
     */
    public void showError(String reason) {
        ToastUtils2.showToastText(reason);
    }
}
