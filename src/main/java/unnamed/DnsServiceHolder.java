/*
 * Static entry point for the DNS service: init keeps the application context, getService returns
 * what DnsServiceFactory.create produces, and setTracker hands a tracker to TrackerRegistry.
 */
package unnamed;

import android.content.Context;

import com.android.dns.rpc.api.RpcDnsService;
import com.android.dns.rpc.tracker.IDnsTracker;

/**
 * 外部入口：DNS 系统持有者
 */
public class DnsServiceHolder {
    public static RpcDnsService getService() {
        return DnsServiceFactory.create();
    }

    public static Context appContext;
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
    /**
     * 设置 Tracker
     */
    public static void setTracker(IDnsTracker tracker) {
        TrackerRegistry.register(tracker);
    }
}
