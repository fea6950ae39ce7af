/*
 * Builds the dialog's view in code as a vertical column of title, anchor, introduction and a share
 * row. Taps and the show and dismiss events go to one listener, which may be set after
 * construction: each handler reads the field when it fires and does nothing while it is null.
 */
package com.alibaba.android.avbase.widget.intro;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LiveIntroParams;
import unnamed.StringResIds;

/** A live's introduction: its title, anchor and text, with the share actions. */
public class LiveIntroDialog extends Dialog {
    /** Hears the share taps and the dialog opening and closing. */
    public interface IntroActionListener {
        void onShareLiveClick();

        void onShareWidgetClick();

        /**
         * Called with true when the dialog shows and with false when it is dismissed.
         */
        void onExpandChanged(boolean expanded);
    }

    private IntroActionListener listener;

    /**
     * The params' title, anchor name and introduction are set as given; a null field leaves its
     * text empty.
     */
    public LiveIntroDialog(Activity activity, LiveIntroParams params) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not scaled by density.
        content.setPadding(32, 32, 32, 32);
        TextView title = new TextView(activity);
        title.setText(params.title);
        title.setTextSize(18f);
        content.addView(title);
        TextView anchor = new TextView(activity);
        anchor.setText(params.anchorName);
        content.addView(anchor);
        TextView introduction = new TextView(activity);
        introduction.setText(params.introduction);
        content.addView(introduction);
        TextView share = new TextView(activity);
        share.setText(StringResIds.dt_live_clip_share);
        share.setPadding(0, 24, 0, 0);
        share.setOnClickListener(v -> {
            if (listener != null) {
                listener.onShareLiveClick();
            }
        });
        content.addView(share);
        setContentView(content);
        setOnShowListener(d -> {
            if (listener != null) {
                listener.onExpandChanged(true);
            }
        });
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onExpandChanged(false);
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnActionListener(IntroActionListener listener) {
        this.listener = listener;
    }
}
