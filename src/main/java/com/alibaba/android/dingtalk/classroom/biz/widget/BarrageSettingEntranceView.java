package com.alibaba.android.dingtalk.classroom.biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.android.rimet.R;

/**
 * The title bar's comments entrance of a live class: it tells whether the class's comments are
 * shown, and is selected while their settings are open.
 */
public class BarrageSettingEntranceView extends TextView {
    private String uuid;
    private boolean showBarrage;
    private boolean showBarrageSetting;

    public BarrageSettingEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh();
    }

    /** The live class whose comments these are. */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean getShowBarrage() {
        return showBarrage;
    }

    public void setShowBarrage(boolean showBarrage) {
        this.showBarrage = showBarrage;
        refresh();
    }

    public boolean getShowBarrageSetting() {
        return showBarrageSetting;
    }

    public void setShowBarrageSetting(boolean showBarrageSetting) {
        this.showBarrageSetting = showBarrageSetting;
        refresh();
    }

    private void refresh() {
        setText(showBarrage ? R.string.classroom_barrage_on : R.string.classroom_barrage_off);
        setSelected(showBarrageSetting);
    }
}
