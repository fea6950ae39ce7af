package com.alibaba.lightapp.runtime.ariver.manager;

import android.app.Activity;

import unnamed.ActivityStack;

/** The mini-app container's pages: the one on top is the page that a plugin acts on. */
public final class TheOneContainerTaskManager {
    private static final TheOneContainerTaskManager INSTANCE = new TheOneContainerTaskManager();

    private TheOneContainerTaskManager() {
    }

    public static TheOneContainerTaskManager getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityStack.getTopActivity();
    }
}
