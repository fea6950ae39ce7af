package com.alibaba.dingtalk.cspace.widget;

import android.app.Activity;

import com.alibaba.alimei.cspace.model.DentryModel;

/** The "more" sheet of the bottom menu's new style: the same sheet, its items with their icons (the menu makes it selectable). */
public class SpaceMenuBottomDialogV2 extends SpaceMenuBottomDialog {
    public SpaceMenuBottomDialogV2(Activity activity, DentryModel model, int displayMode) {
        super(activity, model, displayMode);
    }
}
