package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The phone's hardware identities. */
public final class PhoneInfoUtils {
    private PhoneInfoUtils() {
    }

    /** The IMEI; throws SecurityException where the app may not read it. */
    public static String getImei(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getImei();
    }
}
