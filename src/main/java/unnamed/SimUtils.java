package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The device's SIM cards. */
public final class SimUtils {
    private SimUtils() {
    }

    /** With two SIM slots, the number read is the one of the SIM that carries mobile data. */
    public static boolean shouldShowSimSwitchHint() {
        TelephonyManager telephony = AppContextHolder.getInstance().getContext().getSystemService(TelephonyManager.class);
        return telephony != null && telephony.getActiveModemCount() > 1;
    }
}
