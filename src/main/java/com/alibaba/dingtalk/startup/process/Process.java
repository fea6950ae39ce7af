package com.alibaba.dingtalk.startup.process;

/**
 * The app's processes, which a startup task may be limited to.
 */
public enum Process {
    MAIN, PUSH, OTHER;

    /** The process named processName of the app packageName: the main one, ":push", or another. */
    public static Process of(String packageName, String processName) {
        if (processName == null || processName.equals(packageName)) {
            return MAIN;
        }
        return processName.equals(packageName + ":push") ? PUSH : OTHER;
    }
}
