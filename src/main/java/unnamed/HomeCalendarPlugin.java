/*
 * Relays app foreground and background changes to the mail and calendar modules from the home
 * screen. Ten seconds after each onCreate, it also tells both modules that the home screen
 * started, provided the host is still in the foreground. onCreate registers one app-state listener
 * on the shared lifecycle monitor and posts the delayed refresh. onDestroy unregisters and clears
 * the listener and removes pending refreshes, so a later onCreate registers afresh.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.android.calendar.base.interfaces.CalendarInterface;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.launcherbase.home.IHomeHost;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

@RegisterPlugin("home_calendar_lifecycle")
public class HomeCalendarPlugin extends BaseHomePlugin {
    private static transient IpChange $ipChange;
    /**
     * Set while a listener is registered; the null check in onCreate keeps a repeat onCreate from
     * adding a second listener.
     */
    public APPStateListener lifecycleListener;
    /**
     * A single final instance, so removeCallbacks in onDestroy matches every pending posting of
     * it.
     */
    public final Runnable refreshRunnable = new Runnable() {
        private static transient IpChange $ipChange;

        @Override // java.lang.Runnable
        public void run() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-943572703")) {
                ipChange.ipc$dispatch("-943572703", new Object[]{this});
                return;
            }
            IHomeHost homeHost = HomeCalendarPlugin.this.homeHost;
            // Checked at run time because the host may be unset, or the app may have left the
            // foreground during the 10-second wait; in either case nothing is called.
            if (homeHost != null && homeHost.isForeground()) {
                MailCalendarInterface.getInstance().onHomeStarted();
                CalendarInterface.getInstance().onHomeStarted();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "769008004")) {
            ipChange.ipc$dispatch("769008004", new Object[]{this, savedInstanceState});
            return;
        }
        if (this.lifecycleListener == null) {
            this.lifecycleListener = new APPStateListener() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.doraemon.lifecycle.APPStateListener
                public void onEnterForeground() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-713536335")) {
                        ipChange.ipc$dispatch("-713536335", new Object[]{this});
                        return;
                    }
                    // Mail is notified before calendar, in both directions.
                    MailCalendarInterface.getInstance().onAppForeground();
                    CalendarInterface.getInstance().onAppForeground();
                }

                @Override // com.alibaba.doraemon.lifecycle.APPStateListener
                public void onEnterBackground() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1341696794")) {
                        ipChange.ipc$dispatch("-1341696794", new Object[]{this});
                        return;
                    }
                    MailCalendarInterface.getInstance().onAppBackground();
                    CalendarInterface.getInstance().onAppBackground();
                }
            };
            ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).registerAppStateListener(this.lifecycleListener);
        }
        // Posted on every onCreate, even when the listener already existed, so two onCreate calls
        // leave two pending runs until onDestroy removes them.
        MainThreadHandler.getHandler().postDelayed(this.refreshRunnable, 10000L);
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1080046532")) {
            ipChange.ipc$dispatch("1080046532", new Object[]{this});
            return;
        }
        if (this.lifecycleListener != null) {
            ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).unregisterAppStateListener(this.lifecycleListener);
            this.lifecycleListener = null;
        }
        MainThreadHandler.getHandler().removeCallbacks(this.refreshRunnable);
    }

    @Override
    public String getTAG() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "156593657") ? (String) ipChange.ipc$dispatch("156593657", new Object[]{this}) : "HomeCalendarPlugin";
    }
}
