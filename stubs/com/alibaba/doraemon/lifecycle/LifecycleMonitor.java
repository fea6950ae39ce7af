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
    public void unregisterActivityLifecycleCallbacks(com.alibaba.doraemon.lifecycle.ActivityLifecycleCallbacksCompatAdapter a0) { }
    public void unregisterAppStateListener(com.alibaba.doraemon.lifecycle.APPStateListener a0) { }
    public void registerAppStateListener(com.alibaba.doraemon.lifecycle.APPStateListener a0) { }
    public Object registerActivityLifecycleCallbacks(com.alibaba.doraemon.lifecycle.ActivityLifecycleCallbacksCompatAdapter a0) { return null; }
    public boolean isBackground() { return false; }
}
