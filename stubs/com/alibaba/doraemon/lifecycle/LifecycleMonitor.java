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
        if (started == 1) {
            for (APPStateListener listener : appStateListeners) {
                listener.onEnterForeground();
            }
        }
        for (ActivityLifecycleCallbacksCompatAdapter callbacks : activityCallbacks) {
            callbacks.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        for (ActivityLifecycleCallbacksCompatAdapter callbacks : activityCallbacks) {
            callbacks.onActivityStopped(activity);
        }
        if (started == 0) {
            for (APPStateListener listener : appStateListeners) {
                listener.onEnterBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleCallbacksCompatAdapter callbacks : activityCallbacks) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleCallbacksCompatAdapter callbacks : activityCallbacks) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleCallbacksCompatAdapter callbacks : activityCallbacks) {
            callbacks.onActivityDestroyed(activity);
        }
    }

    /** The app's activity in front now (the app's stack knows it), or null while none is started. */
    public Activity getForegroundTopActivity() {
        Activity activity = unnamed.ActivityStack.getTopActivity();
        return activity == null || activity.isFinishing() || isBackgroundCompat() ? null : activity;
    }

    private final java.util.List<APPStateListener> appStateListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<ActivityLifecycleCallbacksCompatAdapter> activityCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void registerAppStateListener(APPStateListener listener) {
        if (listener != null && !appStateListeners.contains(listener)) {
            appStateListeners.add(listener);
        }
    }

    public void unregisterAppStateListener(APPStateListener listener) {
        appStateListeners.remove(listener);
    }

    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacksCompatAdapter callbacks) {
        if (callbacks != null && !activityCallbacks.contains(callbacks)) {
            activityCallbacks.add(callbacks);
        }
    }

    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacksCompatAdapter callbacks) {
        activityCallbacks.remove(callbacks);
    }

    public boolean isBackground() {
        return isBackgroundCompat();
    }
}
