/*
 * Subclasses answer one-shot and persistent location requests under a caller's key and then call a
 * report method with the outcome. Each report becomes one string appended to a copy-on-write list.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.rimet.DtLocationCallback;
import com.alibaba.android.rimet.model.DtLocation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A location service, named for the registry; it records the outcome of each request by key.
 */
public abstract class BaseLocationService {
    private final List<String> reports = new CopyOnWriteArrayList<>();

    public abstract String getServiceName();

    public abstract void getCurrentLocation(Context context, String key, LocationParams params,
                                            @NonNull DtLocationCallback callback) throws Exception;

    public abstract void startPersistentLocation(Context context, String key, LocationParams params,
                                                 @NonNull DtLocationCallback callback) throws Exception;

    public abstract void stopPersistentLocation(String key);

    /**
     * The location itself is not kept; for a service named "gps", key "k1" and a one-shot request
     * this adds "gps|k1|false|ok".
     */
    public void reportLocationSuccess(String key, boolean persistent, DtLocation location) {
        reports.add(getServiceName() + "|" + key + "|" + persistent + "|ok");
    }

    /**
     * Only the code is kept, not the message; a persistent failure with code 12 under key "k1"
     * adds "gps|k1|true|12".
     */
    public void reportLocationError(String key, boolean persistent, int code, String message) {
        reports.add(getServiceName() + "|" + key + "|" + persistent + "|" + code);
    }

    /** The outcomes reported so far, as "service|key|persistent|ok or code". */
    public List<String> getReports() {
        // Returns the list itself, not a copy, so a caller sees later reports and can change it.
        return reports;
    }
}
