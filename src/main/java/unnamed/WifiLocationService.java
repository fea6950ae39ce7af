/*
 * Answers one-shot location requests from the Wi-Fi location manager and refuses persistent ones.
 * getCurrentLocation wraps the caller's callback in a timed wrapper. Each answer first cancels the
 * timeout and is dropped if the timeout has already fired. Otherwise it is reported on the service
 * through the static bridges and then passed to the caller.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.rimet.DtLocationCallback;
import com.alibaba.android.rimet.model.DtLocation;
import com.alibaba.android.rimet.service.wifi.WifiLocationManager;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class WifiLocationService extends BaseLocationService {
    private static transient IpChange $ipChange;

    @Override
    public String getServiceName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "224135608")) {
            return (String) ipChange.ipc$dispatch("224135608", new Object[]{this});
        }
        return "WifiLocationService";
    }

    @Override
    public void getCurrentLocation(Context context, final String key, LocationParams params, @NonNull final DtLocationCallback callback) throws Exception {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1804411189")) {
            ipChange.ipc$dispatch("1804411189", new Object[]{this, context, key, params, callback});
            return;
        }
        LocationCallbackWrapper locationCallbackWrapper = new LocationCallbackWrapper() {
            private static transient IpChange $ipChange;

            @Override
            public void onError(int errCode, String errMsg) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "1688458321")) {
                    ipChange.ipc$dispatch("1688458321", new Object[]{this, Integer.valueOf(errCode), errMsg});
                    return;
                }
                // Cancelling first and then checking timedOut means an answer that arrives after
                // the timeout fired is dropped.
                cancelTimeout();
                if (this.timedOut) {
                    return;
                }
                WifiLocationService.notifyLocationError(WifiLocationService.this, key, false, errCode, errMsg);
                // An error with code 60000 is still reported on the service but is not passed on
                // to the caller.
                if (60000 != errCode) {
                    callback.onError(errCode, errMsg);
                }
            }

            @Override
            public void onGetLocation(DtLocation dtLocation) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-2084496078")) {
                    ipChange.ipc$dispatch("-2084496078", new Object[]{this, dtLocation});
                    return;
                }
                cancelTimeout();
                if (this.timedOut) {
                    return;
                }
                // Reported with isPersist false before being forwarded to the caller.
                WifiLocationService.notifyLocationSuccess(WifiLocationService.this, key, false, dtLocation);
                callback.onGetLocation(dtLocation);
            }
        };
        // The timer starts before the request, so it is already running if the manager answers
        // during requestLocation.
        locationCallbackWrapper.startTimeout();
        WifiLocationManager.getInstance().requestLocation(context, locationCallbackWrapper);
    }

    @Override
    public void startPersistentLocation(Context context, String key, LocationParams locationParams, @NonNull DtLocationCallback callback) throws Exception {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-136389147")) {
            ipChange.ipc$dispatch("-136389147", new Object[]{this, context, key, locationParams, callback});
            return;
        }
        // Refused at once with error 20000 through the caller's callback, and nothing is started;
        // stopPersistentLocation likewise does nothing beyond the patch dispatch.
        callback.onError(20000, "WifiLocationService do not support persistent lcoation");
    }

    @Override
    public void stopPersistentLocation(String key) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1545021490")) {
            ipChange.ipc$dispatch("-1545021490", new Object[]{this, key});
        }
    }

    /**
     * Static bridges the anonymous callback uses to report on the outer service. isPersist is always
     * false from the one-shot path.
     */
    public static void notifyLocationSuccess(WifiLocationService wifiLocationService, String key, boolean isPersist, DtLocation dtLocation) {
        wifiLocationService.reportLocationSuccess(key, isPersist, dtLocation);
    }

    /**
     * The caller's key arrives here as the type parameter of reportLocationError.
     */
    public static void notifyLocationError(WifiLocationService wifiLocationService, String type, boolean isPersist, int errCode, String errMsg) {
        wifiLocationService.reportLocationError(type, isPersist, errCode, errMsg);
    }
}
