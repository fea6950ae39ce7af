/*
 * Stacks a full-size MzwaSurfaceView under one TextView label per remote user, keyed by user id.
 * Every cursor change is posted to the view's message queue, so the map and the child views are
 * changed only on the UI thread, whatever thread the caller uses.
 */
package com.dingtalk.mzwa.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * The whiteboard's board: the drawing surface, with the other users' cursors over it, each a
 * label with the user's name at the cursor's place.
 */
public class MzwaView extends FrameLayout {
    private final MzwaSurfaceView mWbView;
    /**
     * A plain HashMap is enough because it is read and written only inside the posted runnables.
     */
    private final Map<String, TextView> mCursors = new HashMap<>();

    public MzwaView(Context context) {
        super(context);
        mWbView = new MzwaSurfaceView(context);
        // Added first, so the cursor labels added later are drawn above it.
        addView(mWbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MzwaSurfaceView getAttachRtcWbView() {
        return mWbView;
    }

    public void addCursor(String userId, String userName) {
        post(() -> {
            // A second add for the same id is ignored, so the first label and its name stay.
            if (mCursors.containsKey(userId)) {
                return;
            }
            TextView cursor = new TextView(getContext());
            cursor.setText(userName);
            mCursors.put(userId, cursor);
            addView(cursor, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        });
    }

    public void updateCursor(String userId, float x, float y, int color, int pressedKey, String userName) {
        post(() -> {
            // An update for a user whose label was never added, or was already removed, is
            // dropped. An add and then an update from the same thread run in that order on the
            // queue.
            TextView cursor = mCursors.get(userId);
            if (cursor == null) {
                return;
            }
            cursor.setText(userName);
            cursor.setTextColor(color);
            // Labels are laid out at the board's top-left, so these translations are the cursor's
            // offset from that corner.
            cursor.setTranslationX(x);
            cursor.setTranslationY(y);
        });
    }

    public void removeCursor(String userId) {
        post(() -> {
            TextView cursor = mCursors.remove(userId);
            if (cursor != null) {
                removeView(cursor);
            }
        });
    }

}
