/*
 * Keeps two process-wide status values in one shared instance, the authorization status and the
 * config status. Both start at -1 until they are set.
 */
package com.alibaba.lightapp.runtime.monitor;

/** What the current page's authorization came to: 1 for success, 0 for failure, -1 before any. */
public final class PageAnomalyDetector {
    private static final PageAnomalyDetector INSTANCE = new PageAnomalyDetector();
    /**
     * Volatile, so a status set on one thread is seen by reads on any other thread.
     */
    private volatile int authStatus = -1;
    private volatile int configStatus = -1;

    private PageAnomalyDetector() {
    }

    public static PageAnomalyDetector getInstance() {
        return INSTANCE;
    }

    /**
     * Any int is stored as given; nothing checks its range.
     */
    public void setAuthStatus(int status) {
        authStatus = status;
    }

    public void setConfigStatus(int status) {
        configStatus = status;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public int getConfigStatus() {
        return configStatus;
    }
}
