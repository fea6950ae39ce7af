/*
 * Checks WifiLocationService against Robolectric's Wi-Fi and location shadows, with the network
 * provider's last known location set to 30.5,120.25. A one-shot request with Wi-Fi on gets that
 * fix; with Wi-Fi off it gets error 20000. A persistent request adds nothing. getReports holds one
 * entry per one-shot request, the second ending in 60000 rather than 20000.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;

import com.alibaba.android.rimet.DtLocationCallback;
import com.alibaba.android.rimet.model.DtLocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-shot Wi-Fi location: a fix, Wi-Fi off kept from the caller, no persistent mode. */
@RunWith(RobolectricTestRunner.class)
public class WifiLocationServiceTest {
    /**
     * Both callback methods append here, so the list's order is the order of answers across all
     * three requests.
     */
    private final List<String> answers = new ArrayList<>();
    private final DtLocationCallback callback = new DtLocationCallback() {
        @Override
        public void onGetLocation(DtLocation location) {
            // String concatenation prints the doubles as written, so the fix gives "30.5,120.25".
            answers.add(location.latitude + "," + location.longitude);
        }

        @Override
        public void onError(int code, String message) {
            answers.add("error " + code);
        }
    };

    @Test
    public void locatesWithWifiOnAndHidesWifiOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(120.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        WifiLocationService service = new WifiLocationService();
        // Wi-Fi is toggled on the shadowed WifiManager between the two otherwise identical "sign"
        // requests, so any difference in their answers comes from Wi-Fi alone.
        wifi.setWifiEnabled(true);
        service.getCurrentLocation(app, "sign", new LocationParams(), callback);
        wifi.setWifiEnabled(false);
        service.getCurrentLocation(app, "sign", new LocationParams(), callback);
        // Neither list grows from this call: each holds exactly two entries, both from the "sign"
        // requests.
        service.startPersistentLocation(app, "track", new LocationParams(), callback);
        assertEquals(List.of("30.5,120.25", "error 20000"), answers);
        assertEquals(List.of("WifiLocationService|sign|false|ok", "WifiLocationService|sign|false|60000"), service.getReports());
    }
}
