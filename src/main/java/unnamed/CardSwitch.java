package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Switches of the card store (module "im" of the remote configuration). */
public final class CardSwitch {
    private CardSwitch() {
    }

    /** Whether a version update merges into the stored card rather than replacing it; on unless set off. */
    public static boolean isMergeOnVersionUpdateEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "card_merge_on_version_update", true);
    }
}
