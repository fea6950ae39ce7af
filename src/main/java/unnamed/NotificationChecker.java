package unnamed;

import android.text.TextUtils;

import com.alibaba.android.rimet.notification.bean.NotificationObject;

/** Which cached local notifications can no longer be shown. */
public final class NotificationChecker {
    private NotificationChecker() {
    }

    /** One without an id, or without a way to be shown (display type 0 or less), is invalid. */
    public static boolean isInvalid(NotificationObject notification) {
        return notification == null || TextUtils.isEmpty(notification.uuid) || notification.displayType <= 0;
    }
}
