package com.alibaba.android.dingtalkbase.offline;

/**
 * Runs the offline tasks of the signed-in user: it follows the long link's state, and is reset
 * when the user (and so the task database) changes.
 */
public final class OfflineTaskExecutor {
    private static final OfflineTaskExecutor INSTANCE = new OfflineTaskExecutor();
    private boolean networkConnected;
    private int generation;

    private OfflineTaskExecutor() {
    }

    public static OfflineTaskExecutor getInstance() {
        return INSTANCE;
    }

    /** Drops the state of the previous user's tasks. */
    public synchronized void reset() {
        generation++;
    }

    public synchronized void onNetworkConnected() {
        networkConnected = true;
    }

    public synchronized void onNetworkDisconnected() {
        networkConnected = false;
    }
}
