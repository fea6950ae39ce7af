package com.alibaba.android.avbase.widget;

/** The theme of the bottom dialogs of a live: a dialog theme, landscape or portrait alike. */
public class LiveBottomDialog {
    public static int getThemeResId(boolean landscape) {
        return android.R.style.Theme_DeviceDefault_Dialog_NoActionBar;
    }
}
