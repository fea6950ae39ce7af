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

    /** Whether bitmaps must be left to the collector rather than recycled by hand (off unless switched on). */
    public static boolean isBitmapRecycleForbidden() {
        return GaeaConfigInterface.getInstance().getBooleanValue("doraemon", "bitmap_recycle_forbidden", false);
    }
}
