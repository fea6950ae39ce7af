package com.alibaba.android.rimet;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.dingtalk.userbase.UserContext;

/**
 * The app's run state: whether a user is signed in, whether the app is in front, when it last went
 * to the back, and whether its start has finished. Registered on the Application, it counts the
 * started activities: when the last one stops, the app goes to the back.
 */
public class RimetDDContext implements Application.ActivityLifecycleCallbacks {
    private volatile boolean onCreateDone;
    private volatile boolean appFront;
    private volatile long backTime;
    private int startedActivities;

    public boolean isLogin() {
        return getCurrentUid() > 0;
    }

    public long getCurrentUid() {
        return UserContext.getInstance().getCurrentUid();
    }

    public boolean isAppFront() {
        return appFront;
    }

    public void setAppFront() {
        appFront = true;
    }

    public long getBackTime() {
        return backTime;
    }

    public boolean isOnCreateDone() {
        return onCreateDone;
    }

    /** Called once the Application's onCreate has run. */
    public void setOnCreateDone() {
        onCreateDone = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            appFront = false;
            backTime = System.currentTimeMillis();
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
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
