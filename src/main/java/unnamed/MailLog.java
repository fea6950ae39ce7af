/*
 * Writes log lines through LogUtils2 under the fixed first argument "CMail" with an empty second
 * argument. logTagged uses StringUtils2.concat to build a "tag:…, desc:…" line from its arguments
 * and passes it to logMessage; e.g. tag "sync" with "done" gives "tag:sync, desc:done".
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class MailLog {
    private static transient IpChange $ipChange;

    public static void logMessage(String message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-607803447")) {
            ipChange.ipc$dispatch("-607803447", new Object[]{message});
        } else {
            LogUtils2.log("CMail", "", message);
        }
    }

    public static void logTagged(String tag, String message) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2010501459")) {
            ipChange.ipc$dispatch("2010501459", new Object[]{tag, message});
        } else {
            logMessage(StringUtils2.concat("tag:", tag, ", desc:", message));
        }
    }
}
