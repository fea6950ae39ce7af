/*
 * Keeps at most one hint view at a time. showHint removes the one before it. A tap or dismissHint
 * takes the hint out of its parent and forgets it, and isShowing asks whether the hint is still
 * attached.
 */
package com.alibaba.android.avbase.plugin.choppyhint;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Shows the choppy-play hint over the player; a tap on it tells the callback the hint's level. */
public class ChoppyHintPlugin {
    public interface IChoppyCallback {
        void onChoppy(int level);
    }

    private TextView hint;

    public void showHint(final ViewGroup parent, int position, final int level, final IChoppyCallback callback) {
        if (parent == null) {
            return;
        }
        // Drops any earlier hint first, so two hints never stack.
        dismissHint();
        hint = new TextView(parent.getContext());
        // Level 2 takes the poor-network text; every other level takes the general tip.
        hint.setText(level == 2 ? unnamed.StringResIds.dt_live_link_mic_poor_net_tip : unnamed.StringResIds.dt_live_tips);
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint is removed before the callback runs, so a callback that calls showHint
                // keeps its new hint.
                dismissHint();
                if (callback != null) {
                    callback.onChoppy(level);
                }
            }
        });
        // Clamps the index to the parent's children: with 3 children, -1 goes in at 0 and 10 goes
        // in at 3, the end.
        parent.addView(hint, Math.min(Math.max(position, 0), parent.getChildCount()));
    }

    public boolean isShowing() {
        return hint != null && hint.getParent() != null;
    }

    public void dismissHint() {
        if (hint != null && hint.getParent() instanceof ViewGroup) {
            ((ViewGroup) hint.getParent()).removeView(hint);
        }
        hint = null;
    }

    /** Hides the choppy-playback hint when it shows. */
    public void dismissChoppyHint() {
        if (isShowing()) {
            dismissHint();
        }
    }
}
