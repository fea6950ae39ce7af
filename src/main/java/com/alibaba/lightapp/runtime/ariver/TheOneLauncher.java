package com.alibaba.lightapp.runtime.ariver;

import com.uc.webview.export.utility.SetupTask;

/** The mini-app runtime's launcher: what it knows of the web core that its pages run on. */
public final class TheOneLauncher {
    private static final TheOneLauncher INSTANCE = new TheOneLauncher();
    private volatile String ucCoreVersion;
    private volatile String ucCoreName;
    private volatile int ucCoreType;
    private volatile SetupTask setupTask;

    private TheOneLauncher() {
    }

    public static TheOneLauncher getInstance() {
        return INSTANCE;
    }

    public void setUCCoreVersion(String version) {
        ucCoreVersion = version;
    }

    public String getUCCoreVersion() {
        return ucCoreVersion;
    }

    /** The file name of the core that the setup was pointed at. */
    public void setUCCoreName(String name) {
        ucCoreName = name;
    }

    /** The core type that the setup loaded, with its task. */
    public void setUCCoreType(int type, SetupTask task) {
        ucCoreType = type;
        setupTask = task;
    }
}
