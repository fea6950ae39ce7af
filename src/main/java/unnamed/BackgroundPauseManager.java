/*
 * Pauses the timers of a lazily created WebView once the app has stayed in the background for a
 * minute, and resumes them when the app returns to the foreground. registerLifecycle attaches an
 * app-state listener to the shared lifecycle monitor. Entering the background posts a delayed
 * message on the main thread, and the handler pauses only if the monitor still reports background
 * when that message arrives. Entering the foreground calls resumeWebTimers, which depends on the
 * timersPaused flag and a config switch. registerLifecycle must run first, since the handler reads
 * the monitor it stores.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.doraemon.utils.CommonUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.uc.webview.export.WebView;

public class BackgroundPauseManager {
    /**
     * When a runtime patch is installed, each method forwards its arguments to it under a fixed
     * key and skips its own body.
     */
    private static transient IpChange $ipChange;
    /**
     * Volatile, so the double-checked locking in getInstance does not hand a partly built instance
     * to another thread.
     */
    public static volatile BackgroundPauseManager instance;
    public LifecycleMonitor lifecycleMonitor;
    public WebView webView;
    public boolean registered = false;
    /**
     * Set to true just before pauseTimers is called; resumeWebTimers reads it to decide whether
     * the resume may be skipped.
     */
    public boolean timersPaused = false;
    /**
     * Bound to the main looper, so the pause check and the WebView calls run on the main thread
     * whichever thread posted the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        private static transient IpChange $ipChange;

        @Override
        public void handleMessage(Message msg) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1913743418")) {
                ipChange.ipc$dispatch("-1913743418", new Object[]{this, msg});
                return;
            }
            // Message 100 is the one scheduleBackgroundPause posts. Re-checking isBackground here
            // means a return to the foreground within the delay cancels the pause without the
            // message being removed.
            if (msg.what == 100 && BackgroundPauseManager.getLifecycleMonitor(BackgroundPauseManager.this).isBackground()) {
                try {
                    LogUtil2.log("BackgroundPauseManager", "pauseTimers");
                    WebView webView = BackgroundPauseManager.getWebView(BackgroundPauseManager.this);
                    if (webView != null) {
                        // The flag is set before pauseTimers, so it is already true if that call
                        // throws and the exception is only logged.
                        BackgroundPauseManager.setTimersPaused(BackgroundPauseManager.this, true);
                        webView.pauseTimers();
                    }
                } catch (Exception e) {
                    LogUtil2.log("BackgroundPauseManager", CommonUtils.getStackMsg(e));
                }
            }
        }
    };

    private BackgroundPauseManager() {
    }

    public static BackgroundPauseManager getInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2036750156")) {
            return (BackgroundPauseManager) ipChange.ipc$dispatch("2036750156", new Object[0]);
        }
        // The unsynchronized test keeps later calls lock-free, and the second test inside the lock
        // stops two racing first callers from each creating an instance.
        if (instance == null) {
            synchronized (BackgroundPauseManager.class) {
                if (instance == null) {
                    instance = new BackgroundPauseManager();
                }
            }
        }
        return instance;
    }

    public final WebView obtainWebView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "280670924")) {
            return (WebView) ipChange.ipc$dispatch("280670924", new Object[]{this});
        }
        // Created on first use with the context from Doraemon. If construction throws a
        // RuntimeException, it is logged, the field stays null and the next call tries again.
        if (this.webView == null) {
            try {
                this.webView = new WebView(Doraemon.getContext());
            } catch (RuntimeException e) {
                LogUtil2.log("BackgroundPauseManager", CommonUtils.getStackMsg(e));
            }
        }
        return this.webView;
    }

    public void registerLifecycle() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1187573333")) {
            ipChange.ipc$dispatch("1187573333", new Object[]{this});
        } else if (this.registered) {
        } else {
            // A null monitor returns without setting registered, so a later call can retry; once
            // registration succeeds, repeat calls do nothing.
            LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE");
            this.lifecycleMonitor = lifecycleMonitor;
            if (lifecycleMonitor == null) {
                LogUtil2.log("BackgroundPauseManager", "mLifecycleMonitor null");
                return;
            }
            lifecycleMonitor.registerAppStateListener(new APPStateListener() {
                private static transient IpChange $ipChange;

                @Override // com.alibaba.doraemon.lifecycle.APPStateListener
                public void onEnterBackground() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1808672300")) {
                        ipChange.ipc$dispatch("1808672300", new Object[]{this});
                    } else {
                        BackgroundPauseManager.handleEnterBackground(BackgroundPauseManager.this);
                    }
                }

                @Override // com.alibaba.doraemon.lifecycle.APPStateListener
                public void onEnterForeground() {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1858134537")) {
                        ipChange.ipc$dispatch("-1858134537", new Object[]{this});
                    } else {
                        BackgroundPauseManager.handleEnterForeground(BackgroundPauseManager.this);
                    }
                }
            });
            // Marked only after the listener is added, so repeat calls cannot attach a second
            // listener.
            this.registered = true;
            LogUtil2.log("BackgroundPauseManager", "mLifecycleMonitor null");
        }
    }

    /**
     * Starts or restarts a 60-second countdown, because removeMessages drops any pending pause
     * first. Example: background at 0 s, foreground at 20 s and background again at 40 s leave one
     * message, due at 100 s; at that point the handler pauses only if the app is still in the
     * background.
     */
    public final void scheduleBackgroundPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1923687458")) {
            ipChange.ipc$dispatch("-1923687458", new Object[]{this});
            return;
        }
        try {
            this.handler.removeMessages(100);
            this.handler.sendEmptyMessageDelayed(100, 60000L);
            LogUtil2.log("BackgroundPauseManager", "onEnterBackground");
        } catch (Exception e) {
            LogUtil2.log("BackgroundPauseManager", CommonUtils.getStackMsg(e));
        }
    }

    /**
     * Skips the resume only when the config switch is on and no pause was recorded. With the
     * switch off it always calls resumeTimers, and obtainWebView may create the WebView just for
     * that.
     */
    public final void resumeWebTimers() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1295526999")) {
            ipChange.ipc$dispatch("-1295526999", new Object[]{this});
            return;
        }
        try {
            if (!this.timersPaused) {
                if (ConfigSwitches.isEnabled("ra_5142x_pause_timer_cwv_android")) {
                    return;
                }
            }
            WebView obtainWebView = obtainWebView();
            if (obtainWebView != null) {
                obtainWebView.resumeTimers();
            }
            LogUtil2.log("BackgroundPauseManager", "onEnterForeground");
        } catch (Exception e) {
            LogUtil2.log("BackgroundPauseManager", CommonUtils.getStackMsg(e));
        }
    }

    /**
     * Static accessors let the anonymous handler and listener reach the outer instance. getWebView
     * goes through obtainWebView, so it may create the WebView.
     */
    public static LifecycleMonitor getLifecycleMonitor(BackgroundPauseManager backgroundPauseManager) {
        return backgroundPauseManager.lifecycleMonitor;
    }

    public static WebView getWebView(BackgroundPauseManager backgroundPauseManager) {
        return backgroundPauseManager.obtainWebView();
    }

    /**
     * Returns the value it stores, so the result always equals the argument.
     */
    public static boolean setTimersPaused(BackgroundPauseManager backgroundPauseManager, boolean paused) {
        backgroundPauseManager.timersPaused = paused;
        return paused;
    }

    /**
     * Lifecycle bridges: background schedules the delayed pause, and foreground calls
     * resumeWebTimers.
     */
    public static void handleEnterBackground(BackgroundPauseManager backgroundPauseManager) {
        backgroundPauseManager.scheduleBackgroundPause();
    }

    public static void handleEnterForeground(BackgroundPauseManager backgroundPauseManager) {
        backgroundPauseManager.resumeWebTimers();
    }
}
