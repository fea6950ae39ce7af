package com.alibaba.android.teleconf.mozi.setting.item;

import android.content.Context;

import unnamed.ActivityUtils;
import unnamed.CommonColorResources;
import unnamed.R_attr;
import unnamed.ResourceColors;

/** The look of a widget on a secondary settings page: its text colour and size, its row height. */
public class SecondarySettingItemViewStyle {
    public final int textColor;
    public final float textSizeSp = 15f;
    public final int minHeight;

    public SecondarySettingItemViewStyle(Context context) {
        textColor = ResourceColors.resolveAttrColor(context, R_attr.tele_ui_attr_cell_item_text_color, CommonColorResources.conf_setting_item_text_color);
        minHeight = ActivityUtils.dp2px(context, 48f);
    }
}
