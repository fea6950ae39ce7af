package com.alibaba.android.teleconf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.android.teleconf.data.TeleRemindItem;

/** The tip line of a call page: it shows one tip at a time, in red for an error. */
public class TeleReminderViewV2 extends TextView {
    private TeleRemindItem current;

    public TeleReminderViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeleRemindItem getCurrent() {
        return current;
    }

    public void show(TeleRemindItem item) {
        if (item == null) {
            return;
        }
        current = item;
        setText(item.content);
        setTextColor(item.level == TeleRemindItem.Level.ERROR ? 0xFFFF5219 : 0xFFFFFFFF);
        setVisibility(VISIBLE);
    }

    /** Hides the tip, if it is the one shown. */
    public void dismiss(TeleRemindItem item) {
        if (item != null && item == current) {
            current = null;
            setText("");
            setVisibility(GONE);
        }
    }
}
