package unnamed;

import android.util.Log;

import com.android.dns.logger.ILog;

/**
 * The DNS log's default output: Android's log.
 */
public class DefaultDnsLogger implements ILog {
    @Override
    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void log(String tag, String msg, Throwable e) {
        Log.w(tag, msg, e);
    }
}
