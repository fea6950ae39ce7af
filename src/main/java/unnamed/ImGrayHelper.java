/*
 * Reads the boolean "im_gray_enable" of module "im" from the remote configuration, passing along
 * the caller's default.
 */
package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The IM module's own gray switch. */
public final class ImGrayHelper {
    private ImGrayHelper() {
    }

    public static boolean isEnabled(boolean defaultValue) {
        return GaeaConfigInterface.getInstance().getBooleanValue("im", "im_gray_enable", defaultValue);
    }
}
