// Stand-in for the base framework's entry point (the maker's outside code): it holds the
// application context that the app's start hands it, and the running mode.
package com.alibaba.doraemon;

import android.content.Context;

public final class Doraemon {
    public static final int MODE_DEBUG = 0;
    public static final int MODE_GRAY = 1;
    public static final int MODE_RELEASE = 2;

    private static Context context;
    private static int runningMode = MODE_RELEASE;

    private Doraemon() {
    }

    public static void init(Context appContext, int mode) {
        context = appContext.getApplicationContext();
        runningMode = mode;
    }

    public static Context getContext() {
        return context;
    }

    public static int getRunningMode() {
        return runningMode;
    }

    private static final java.util.Map<String, Object> ARTIFACTS = new java.util.concurrent.ConcurrentHashMap<>();

    /** The framework service of that name ("IMAGE", ...), made on first use. */
    public static Object getArtifact(String name) {
        Object artifact = ARTIFACTS.computeIfAbsent(name, Doraemon::newArtifact);
        // the thread pool gives each caller its own handle, which the caller sets to its group before it starts a task
        return artifact instanceof com.alibaba.doraemon.threadpool.Thread ? new com.alibaba.doraemon.threadpool.Thread() : artifact;
    }

    /** Registers a framework service under its name; the app's start does this. */
    public static void registerArtifact(String name, Object artifact) {
        ARTIFACTS.put(name, artifact);
    }

    private static Object newArtifact(String name) {
        switch (name) {
            case "IMAGE":
                return new com.alibaba.doraemon.image.ImageMagician();
            case "NAVIGATOR":
                return new com.alibaba.doraemon.navigator.Navigator(context);
            case "EVENTBUTLER":
                return new com.alibaba.doraemon.eventbus.EventButler(context);
            case "STATISTICS":
                return new com.alibaba.doraemon.statistics.Statistics();
            default:
                return null;
        }
    }

    /** Gives the user agent that the app's web requests name it by. */
    public interface UserAgentFetcher {
        String getUserAgent();
    }

    public static UserAgentFetcher getUserAgentFetcher() {
        return () -> System.getProperty("http.agent", "");
    }
}
