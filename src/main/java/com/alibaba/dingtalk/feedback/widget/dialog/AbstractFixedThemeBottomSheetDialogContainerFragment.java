package com.alibaba.dingtalk.feedback.widget.dialog;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A bottom sheet of the app's fixed theme whose scrolling child scrolls inside the sheet. */
public abstract class AbstractFixedThemeBottomSheetDialogContainerFragment extends AbstractBottomSheetDialogContainerFragment {
    public void setScrollingChild(View child) {
        if (child != null) {
            ViewCompat.setNestedScrollingEnabled(child, true);
        }
    }
}
