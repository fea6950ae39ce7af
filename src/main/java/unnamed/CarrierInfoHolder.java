package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The mobile carrier of the device's SIM. */
public final class CarrierInfoHolder {
    private static final CarrierInfoHolder INSTANCE = new CarrierInfoHolder();

    private CarrierInfoHolder() {
    }

    public static CarrierInfoHolder getInstance() {
        return INSTANCE;
    }

    /** The SIM operator's name, or null without telephony. */
    public String getCarrierName() {
        TelephonyManager manager = (TelephonyManager) AppContextHolder.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getSimOperatorName();
    }
}
