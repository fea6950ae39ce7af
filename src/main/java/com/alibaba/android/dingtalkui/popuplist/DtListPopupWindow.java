package com.alibaba.android.dingtalkui.popuplist;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListPopupWindow;

/** The UI kit's drop-down menu: a list popup under its anchor view, on a white ground. */
public class DtListPopupWindow extends ListPopupWindow {
    public DtListPopupWindow(Activity activity) {
        super(activity);
        setModal(true);
        setWidth((int) (160 * activity.getResources().getDisplayMetrics().density));
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }
}
