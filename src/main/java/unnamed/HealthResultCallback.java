package unnamed;

import android.os.Bundle;

import com.heytap.health.sdk.exception.HealthSdkException;

/**
 * Receives the result of a health SDK call.
 */
public interface HealthResultCallback {
    void onResult(int resultCode, Bundle data, String tag) throws HealthSdkException;
}
