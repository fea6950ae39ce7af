// Stand-in for the base framework's feature switches (the maker's outside code): a switch is the
// remote configuration's value of the module and key.
package com.alibaba.doraemon;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

public final class DoraemonSwitch {
    private DoraemonSwitch() {
    }

    public static boolean isFeatureOpen(String module, String key, boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue(module, key, defaultValue);
    }

    /** Whether bitmaps may not be recycled by hand ("doraemon"/"bitmap_recycle_forbidden"). */
    public static boolean isBitmapRecycleForbidden() {
        return isFeatureOpen("doraemon", "bitmap_recycle_forbidden", false);
    }
}
