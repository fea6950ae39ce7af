package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;

/** The look of an action sheet entry: its text colour, by resource. */
public class ActionSheetItemStyle implements DtActionSheetItemBuilder.ItemStyle {
    public int getContentTextColorRes() {
        return android.R.color.black;
    }

    @Override
    public int getTextColor(Context context) {
        return context.getColor(getContentTextColorRes());
    }
}
