package unnamed;

import com.alibaba.android.dingtalk.openapi.user.extensionpoint.EpSettingMenu;

import java.util.List;

/** Helpers for the extensions' settings rows. */
public final class EpMenuUtils {
    private EpMenuUtils() {
    }

    /** The rows in the order they show: visible ones first, the rest keeping their order. */
    public static List<EpSettingMenu> sort(List<EpSettingMenu> menus) {
        java.util.ArrayList<EpSettingMenu> sorted = new java.util.ArrayList<>(menus);
        sorted.sort((a, b) -> Boolean.compare(b != null && b.isVisible(), a != null && a.isVisible()));
        return sorted;
    }
}
