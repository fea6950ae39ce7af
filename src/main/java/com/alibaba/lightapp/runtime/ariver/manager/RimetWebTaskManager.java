package com.alibaba.lightapp.runtime.ariver.manager;

import android.app.Activity;

import unnamed.ActivityStack;

/** The web runtime's tasks: the activity that its pages show in now. */
public final class RimetWebTaskManager {
    public static final RimetWebTaskManager INSTANCE = new RimetWebTaskManager();

    private RimetWebTaskManager() {
    }

    /** The app's activity in front, which hosts the page asking; null when none is there. */
    public Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }
}
