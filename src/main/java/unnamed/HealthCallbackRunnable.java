/*
 * Runnable that delivers a stored result code, Bundle and tag to a HealthResultCallback when run,
 * skipping a null callback and printing the stack trace of a HealthSdkException from the callback
 * instead of letting it propagate.
 */
package unnamed;

import android.os.Bundle;

import com.heytap.health.sdk.exception.HealthSdkException;

public class HealthCallbackRunnable implements Runnable{

    public final HealthResultCallback callback;
    public final String tag;
    public final int resultCode;
    public final Bundle bundle;

    public HealthCallbackRunnable(HealthApiClient healthCallback, HealthResultCallback callback, int resultCode, Bundle bundle,  String tag) {
        this.callback = callback;
        this.resultCode = resultCode;
        this.bundle = bundle;
        this.tag = tag;
    }

    @Override
    public void run() {
        try{
            if(null != callback){
                // Runs on whichever thread executes this Runnable, with the values fixed at
                // construction.
                callback.onResult(resultCode,bundle,tag);
            }
        } catch (HealthSdkException e) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("HealthSdkException: ");
            stringBuilder.append(e.getMessage());
            e.printStackTrace();
        }
    }
}
