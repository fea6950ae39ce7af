package com.alibaba.dingtalk.startup;

import android.app.Application;

import com.alibaba.dingtalk.startup.process.Process;

/**
 * What a startup task is handed: the application and the process it runs in.
 */
public class LaunchContext {
    public final Application application;
    public final Process process;

    public LaunchContext(Application application, Process process) {
        this.application = application;
        this.process = process;
    }
}
