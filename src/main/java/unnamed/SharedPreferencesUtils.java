/*
 * Saves a SharedPreferences editor with apply(), which writes to disk asynchronously instead of
 * blocking.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class SharedPreferencesUtils {

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
