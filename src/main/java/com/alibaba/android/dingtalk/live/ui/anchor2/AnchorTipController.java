/*
 * Shows anchor tips as plain text views added to the container that ContainerProvider gives, and
 * reports each tap-to-close through TipDismissCallback. The three public show methods all go
 * through show with a kind code: 0 for the timeout tip, 1 for the watch limit and 2 for the action
 * tip. The click listener maps that code back to the matching callback. Set the provider before
 * showing, or the tip is dropped. Without a callback the tip still closes on tap.
 */
package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.ActionTipData;
import unnamed.WatchLimitHintData;

/**
 * The anchor's tips over the live room: the live will be stopped, the audience limit is near, an
 * action tip. Each shows in the page's container until tapped, which tells the dismiss callback.
 */
public class AnchorTipController {
    /** Where the tips show. */
    public interface ContainerProvider {
        Activity getActivity();

        ViewGroup getContainer();

        ViewGroup.LayoutParams getLayoutParams();
    }

    /** Hears a tip of each kind closed. */
    public interface TipDismissCallback {
        void onLiveTimeoutTipDismiss();

        void onSingleActionTipDismiss();

        void onWatchLimitTipDismiss();
    }

    private final String liveUuid;
    private ContainerProvider containerProvider;
    private TipDismissCallback tipDismissCallback;

    public AnchorTipController(String liveUuid) {
        this.liveUuid = liveUuid;
    }

    public void setContainerProvider(ContainerProvider containerProvider) {
        this.containerProvider = containerProvider;
    }

    public void setTipDismissCallback(TipDismissCallback tipDismissCallback) {
        this.tipDismissCallback = tipDismissCallback;
    }

    /** The live will be stopped in hintTime ms. */
    public void showLiveTimeoutTip(int hintType, long hintTime, String hintText) {
        show(hintText, 0);
    }

    public void showWatchLimitTip(WatchLimitHintData data) {
        show(data.hintText, 1);
    }

    public void showSingleActionTip(ActionTipData data) {
        // With no action text the tip is the text alone. Otherwise text "Ends soon" and action
        // "Extend" join as "Ends soon Extend".
        show(data.actionText == null ? data.text : data.text + " " + data.actionText, 2);
    }

    private void show(String text, final int kind) {
        // With no provider or no container the tip is dropped, not queued for later.
        if (containerProvider == null || containerProvider.getContainer() == null) {
            return;
        }
        final ViewGroup container = containerProvider.getContainer();
        final TextView tip = new TextView(container.getContext());
        tip.setText(text);
        tip.setTextColor(0xFFFFFFFF);
        tip.setBackgroundColor(0xCC333333);
        // The tag marks the view with the uuid of the live it belongs to.
        tip.setTag(liveUuid);
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is removed before the callback check, so a tip always closes on tap
                // even when no callback is set.
                container.removeView(tip);
                if (tipDismissCallback == null) {
                    return;
                }
                // Any kind other than 0 or 1 goes to the action-tip callback.
                if (kind == 0) {
                    tipDismissCallback.onLiveTimeoutTipDismiss();
                } else if (kind == 1) {
                    tipDismissCallback.onWatchLimitTipDismiss();
                } else {
                    tipDismissCallback.onSingleActionTipDismiss();
                }
            }
        });
        // The layout params are fetched again on each show, so the provider may change them
        // between tips.
        container.addView(tip, containerProvider.getLayoutParams());
    }
}
