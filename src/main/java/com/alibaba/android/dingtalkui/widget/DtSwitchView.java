package com.alibaba.android.dingtalkui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

/**
 * An on-off switch that tells its listener when the user turns it; a switch set by the code
 * (setChecked) stays quiet, so a page can put it back without hearing itself.
 */
public class DtSwitchView extends Switch {

    /** Hears the user turn the switch on or off. */
    public interface OnCheckedChangeListener {
        void onCheckChanged(View view, boolean isChecked);
    }

    private OnCheckedChangeListener listener;

    public DtSwitchView(Context context) {
        super(context);
    }

    public DtSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            listener.onCheckChanged(this, isChecked());
        }
    }

    /** The colour of the track while the switch is off. */
    public void setUncheckBgColor(int color) {
        int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{}};
        android.content.res.ColorStateList old = getTrackTintList();
        int checked = old != null ? old.getColorForState(states[0], color) : 0xFF3296FA;
        setTrackTintList(new android.content.res.ColorStateList(states, new int[]{checked, color}));
    }
}
