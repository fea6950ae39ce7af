package com.alibaba.android.dingtalkbase.uidic.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/** A settings row with an on-off switch at its end. */
public class C4T1ToggleCell extends Cell {
    private final Switch toggle;

    public C4T1ToggleCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggle = new Switch(context);
        endArea.addView(toggle);
    }

    /** Sets the switch without telling the listener. */
    public void setToggleChecked(boolean checked) {
        CompoundButton.OnCheckedChangeListener heard = listener;
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(checked);
        toggle.setOnCheckedChangeListener(heard);
    }

    private CompoundButton.OnCheckedChangeListener listener;

    /** Hears the user turn the switch. */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
        toggle.setOnCheckedChangeListener(listener);
    }

    public Switch getToggle() {
        return toggle;
    }
}
