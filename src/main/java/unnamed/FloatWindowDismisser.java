package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The calendar's switch for the new confirm popup of repeating meetings (a popup at the button, not a dialog). */
public final class FloatWindowDismisser {
    private FloatWindowDismisser() {
    }

    public static boolean isNewConfirmDialogEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("calendar", "repeat_confirm_popup_enable", false);
    }
}
