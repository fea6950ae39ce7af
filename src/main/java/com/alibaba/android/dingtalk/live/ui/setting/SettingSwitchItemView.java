package com.alibaba.android.dingtalk.live.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import unnamed.KeyValueStore;

/**
 * A settings row with a switch: its title, a label ("upgrade" while the plan does not allow it),
 * a red dot until first tapped, and the switch. A tap on the switch is told to the checked-change
 * listener, a tap on the row to the item-click listener.
 */
public class SettingSwitchItemView extends LinearLayout {
    /** Hears the switch turned. */
    public interface OnCheckedChangeListener {
        void onCheckChanged(View buttonView, boolean isChecked);
    }

    /** Hears the row tapped. */
    public interface OnItemClickListener {
        void onItemClickListener(View view);
    }

    private final TextView titleView;
    private final TextView labelView;
    private final Switch switchView;
    private OnCheckedChangeListener checkedChangeListener;
    private String redDotKey;

    public SettingSwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        // the layout's android:contentDescription names the title (the view has already resolved it)
        titleView.setText(getContentDescription());
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        labelView = new TextView(context);
        labelView.setVisibility(GONE);
        addView(labelView);
        switchView = new Switch(context);
        addView(switchView);
        switchView.setOnClickListener(v -> {
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckChanged(SettingSwitchItemView.this, switchView.isChecked());
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnClickListener(v -> {
            if (redDotKey != null && "\u25CF".contentEquals(labelView.getText())) {
                KeyValueStore.putBoolean(redDotKey, true);
                labelView.setVisibility(GONE);
            }
            if (listener != null) {
                listener.onItemClickListener(SettingSwitchItemView.this);
            }
        });
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    /** A dimmed switch: the setting cannot be changed now. */
    public void setSwitchAlpha(float alpha) {
        switchView.setAlpha(alpha);
    }

    /** Marks the row as needing a plan upgrade. */
    public void setNeedUpgrade(boolean needUpgrade) {
        labelView.setText(needUpgrade ? getContext().getString(unnamed.StringResIds.dt_live_setting_upgrade) : null);
        labelView.setVisibility(needUpgrade ? VISIBLE : GONE);
        if (!needUpgrade && redDotKey != null) {
            setRedDotKey(redDotKey);
        }
    }

    /** A red dot shows until the row is first tapped (kept under the key). */
    public void setRedDotKey(String key) {
        redDotKey = key;
        if (!KeyValueStore.getBoolean(key, false) && labelView.getVisibility() != VISIBLE) {
            labelView.setText("\u25CF");
            labelView.setTextColor(0xFFFF3B30);
            labelView.setVisibility(VISIBLE);
        }
    }

    public TextView getLabelWidget() {
        return labelView;
    }
}
