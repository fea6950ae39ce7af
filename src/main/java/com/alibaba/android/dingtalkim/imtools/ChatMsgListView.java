package com.alibaba.android.dingtalkim.imtools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** The chat's message list, oldest message on top. */
public class ChatMsgListView extends RecyclerView {
    public ChatMsgListView(Context context) {
        this(context, null);
    }

    public ChatMsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    private boolean preLoadEnabled = true;

    /** Whether scrolling near an end loads the next page; off while the list jumps to a message. */
    public void setPreLoadEnabled(boolean enabled) {
        preLoadEnabled = enabled;
    }

    /** Shows the row at the position, offset pixels from the top; smoothly when asked. */
    public void scrollToPosition(int position, int offset, boolean smooth, boolean fromJump) {
        if (smooth) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }

                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset;
                }
            };
            scroller.setTargetPosition(position);
            getLayoutManager().startSmoothScroll(scroller);
        } else {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
    }

    /** The row view at the adapter position, when it is laid out. */
    public android.view.View getViewByPosition(int position) {
        return getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position);
    }
}
