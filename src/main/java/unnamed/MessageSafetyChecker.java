package unnamed;

import com.alibaba.wukong.im.Message;

/** Stops a file of a message that the safety check flagged (extension "unsafe" "1"), with a toast when asked. */
public final class MessageSafetyChecker {
    private MessageSafetyChecker() {
    }

    public static boolean intercept(Message message, boolean showToast) {
        if (message != null && "1".equals(message.extension("unsafe"))) {
            if (showToast) {
                ActivityUtils.showToastRes(StringRes4.dt_cspace_file_is_bad_and_unuseable);
            }
            return true;
        }
        return false;
    }
}
