package com.alibaba.android.dingtalkui.actionsheet;

/** The look of an action sheet entry (the name the sheet's callers give DtActionSheetItemBuilder.ItemStyle). */
public interface DtActionSheetItemStyleInterface extends DtActionSheetItemBuilder.ItemStyle {
}
