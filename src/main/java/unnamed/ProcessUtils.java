package unnamed;

import android.app.Application;

/**
 * The name of the process the code runs in.
 */
public class ProcessUtils {
    public static String getProcessName() {
        return Application.getProcessName();
    }
}
