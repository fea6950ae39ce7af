// Stand-in for the base framework's page statistics (outside code): the names of the last three
// activities started, the most recent first, once the app's start registers it.
package com.alibaba.doraemon.impl.health.Statistics.traffic.statsmanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class OnActivityLifeCycleHelper implements Application.ActivityLifecycleCallbacks {
    private static final OnActivityLifeCycleHelper INSTANCE = new OnActivityLifeCycleHelper();
    private final LinkedList<String> names = new LinkedList<>();

    public static OnActivityLifeCycleHelper getInstance() {
        return INSTANCE;
    }

    private synchronized String nameAt(int index) {
        return index < names.size() ? names.get(index) : null;
    }

    public String getTopActivityName() {
        return nameAt(0);
    }

    public String getTop2ActivityName() {
        return nameAt(1);
    }

    public String getTop3ActivityName() {
        return nameAt(2);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        String name = activity.getClass().getSimpleName();
        names.remove(name);
        names.addFirst(name);
        while (names.size() > 3) {
            names.removeLast();
        }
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
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
