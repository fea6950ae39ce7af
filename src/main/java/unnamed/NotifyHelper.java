package unnamed;

import android.app.Activity;

/** Notification helpers of the settings pages. */
public final class NotifyHelper {
    /** The message types that notify until the user picks others: all of them. */
    static final String DEFAULT_MESSAGE_TYPES = "all";

    private NotifyHelper() {
    }

    public static String getDefaultMessageTypeValue() {
        return DEFAULT_MESSAGE_TYPES;
    }

    /** The guide that tells how to keep the app's notices coming on this maker's phones. */
    public static void openDeviceAdapt(Activity activity) {
        CallbackWrapper.navigator(activity).to("https://qr.app.example/settings/device_adapt.html");
    }
}
