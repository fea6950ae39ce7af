package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Switches of the card data center (module "im" of the remote configuration). */
public final class DataCenterSwitch {
    private DataCenterSwitch() {
    }

    /** Whether cards are kept in the local database; on unless set off. */
    public static boolean isStorageEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "card_data_center_storage", true);
    }
}
