package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Switches named by a string resource: the resource's name is the key in module "switch". */
public final class ConfigSwitch {
    private ConfigSwitch() {
    }

    public static boolean getBoolean(int nameResId, boolean defaultValue) {
        Context context = AppContextHolder.getInstance().getContext();
        String key = context.getResources().getResourceEntryName(nameResId);
        return GaeaConfigInterface.getInstance().getBooleanValue("switch", key, defaultValue);
    }

    /** The flavour's setting of that name; empty where the flavour sets none. */
    public static String getString(int nameResId) {
        return AppContextHolder.getInstance().getContext().getString(nameResId);
    }
}
