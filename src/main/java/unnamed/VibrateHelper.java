/*
 * Runs the device vibrator once for the given number of milliseconds.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrates the device for a notification.
 */
public class VibrateHelper {
    public void vibrate(Context context, long millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // When the system returns no vibrator service, nothing happens.
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
