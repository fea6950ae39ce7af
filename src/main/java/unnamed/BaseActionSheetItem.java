package unnamed;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;

/**
 * An entry of a meeting's action sheet. getOrder and buildItem are the same as getSortOrder and
 * setupItem, under the names that other entries give them.
 */
public abstract class BaseActionSheetItem {
    protected final ActionSheetParam param;

    public BaseActionSheetItem(ActionSheetParam param) {
        this.param = param;
    }

    public boolean isVisible(ActionSheetParam param) {
        return true;
    }

    public void onClick(ActionSheetParam param) {
    }

    public void setupItem(DtActionSheetItemBuilder builder, ActionSheetParam param) {
    }

    public long getSortOrder() {
        return 0;
    }

    public long getOrder() {
        return getSortOrder();
    }

    public void buildItem(DtActionSheetItemBuilder builder, ActionSheetParam param) {
        setupItem(builder, param);
    }
}
