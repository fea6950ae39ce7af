package com.alibaba.android.dingtalk.live.business;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import unnamed.LiveResIds;
import unnamed.PlayPermissionResult;

/**
 * The like button of a live and its count. A tap adds a like while liking is on, the user is not
 * the live's anchor and may watch it; the listener hears the new count.
 */
public class PraiseManager {
    public interface IPraiseListener {
        void onPraise(long praiseCount);
    }

    private final Context context;
    private boolean enabled;
    private boolean owner;
    private long praiseCount;
    private Object config;
    private PlayPermissionResult playPermissionResult;
    private int duration;
    private IPraiseListener praiseListener;
    private TextView countView;

    public PraiseManager(Context context) {
        this.context = context;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Inflates the stubs of the like views (either may be null) and binds the button and the count. */
    public void bindViewStubs(ViewStub favorStub, ViewStub widgetStub) {
        for (ViewStub stub : new ViewStub[]{favorStub, widgetStub}) {
            if (stub == null || stub.getParent() == null) {
                continue;
            }
            View inflated = stub.inflate();
            View button = inflated.findViewById(LiveResIds.praise_button);
            if (button != null) {
                button.setOnClickListener(v -> praise());
            }
            TextView count = inflated.findViewById(LiveResIds.praise_count);
            if (count != null) {
                countView = count;
            }
        }
        showCount();
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public void setPraiseCount(long count) {
        praiseCount = count;
        showCount();
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setPlayPermissionResult(PlayPermissionResult result) {
        playPermissionResult = result;
    }

    public void setDuration(Integer duration) {
        this.duration = duration == null ? 0 : duration;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void reset() {
        praiseCount = 0;
        showCount();
    }

    public void setPraiseListener(IPraiseListener listener) {
        praiseListener = listener;
    }

    private void praise() {
        if (!enabled || owner || (playPermissionResult != null && !playPermissionResult.allowed)) {
            return;
        }
        praiseCount++;
        showCount();
        if (praiseListener != null) {
            praiseListener.onPraise(praiseCount);
        }
    }

    private void showCount() {
        if (countView != null) {
            countView.setText(String.valueOf(praiseCount));
        }
    }

    private String liveUuid;

    /** The live whose likes these are. */
    public void setLiveUuid(String liveUuid) {
        this.liveUuid = liveUuid;
    }
}
