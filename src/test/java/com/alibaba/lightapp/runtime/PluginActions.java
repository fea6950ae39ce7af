package com.alibaba.lightapp.runtime;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** For tests: the pages' async actions run one at a time on their own thread group. */
public final class PluginActions {
    private PluginActions() {
    }

    /** Waits until the async actions called so far have run; their answers then wait on the main looper. */
    public static void awaitRun() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        unnamed.ActivityUtils.obtainThread(PluginManager.THREAD_GROUP, 1).start(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
