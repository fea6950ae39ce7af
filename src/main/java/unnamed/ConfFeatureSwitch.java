/*
 * Reads meeting-level switches from the remote configuration under the shared module name, and
 * each public method maps to one key. A null session gives false without the configuration being
 * read.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.conf.IConfSession;

/** The meeting features that the remote configuration (module "tele_conf") turns on; off unless set. */
public final class ConfFeatureSwitch {
    /**
     * ConfFeatureChecker and ConfFeatureFlags use this same module name.
     */
    public static final String MODULE = "tele_conf";

    private ConfFeatureSwitch() {
    }

    private static boolean isOn(IConfSession session, String key) {
        return session != null && GaeaConfigInterface.getInstance().getBooleanValue(MODULE, key, false);
    }

    public static boolean enablePipLayout(IConfSession session) {
        return isOn(session, "enable_pip_layout");
    }

    public static boolean optLayoutModeSwitch(IConfSession session) {
        return isOn(session, "opt_layout_mode_switch");
    }

    public static boolean enableFoldStatusListen(IConfSession session) {
        return isOn(session, "enable_fold_status_listen");
    }
}
