// Stand-in for the base framework's (outside code) app lifecycle monitor: the app is in the
// background while none of its activities is started.
package com.alibaba.doraemon.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private int started;

    public boolean isBackgroundCompat() {
        return started <= 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** The app's activity in front now (the app's stack knows it), or null while none is started. */
    public Activity getForegroundTopActivity() {
        Activity activity = unnamed.ActivityStack.getTopActivity();
        return activity == null || activity.isFinishing() || isBackgroundCompat() ? null : activity;
    }

    /**
     * Tells the listener each time the app goes to the background (its last started activity stops)
     * and comes back (one starts again). The app's callbacks run after this monitor's, which the
     * Application registered first.
     */
    public void registerAppStateListener(final APPStateListener listener) {
        Application application = unnamed.AppContextHolder.getInstance().getApplication();
        if (listener == null || application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new LifecycleMonitor() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (LifecycleMonitor.this.started == 1) {
                    listener.onEnterForeground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (LifecycleMonitor.this.started == 0) {
                    listener.onEnterBackground();
                }
            }
        });
    }

    public boolean isBackground() {
        return isBackgroundCompat();
    }
}
