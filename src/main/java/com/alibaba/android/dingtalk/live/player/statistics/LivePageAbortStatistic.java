/*
 * One instance watches one page's lifecycle. It takes the time at ON_CREATE and marks the page
 * once it resumes. If the page is destroyed without ever resuming, it reports the page name and
 * the elapsed milliseconds to the live_flow stream. init attaches an instance to each qualifying
 * activity as it is created.
 */
package com.alibaba.android.dingtalk.live.player.statistics;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;

import java.util.HashMap;
import java.util.Map;

/** Reports a live page that was left before it showed (its page name and how long it was open). */
public class LivePageAbortStatistic implements LifecycleEventObserver {
    private final String page;
    /**
     * Wall-clock time taken at ON_CREATE; the cost is measured from it.
     */
    private long createdAt;
    /**
     * Never reset, so a page that resumed once is never reported, however it ends.
     */
    private boolean resumed;

    public LivePageAbortStatistic(String page) {
        this.page = page;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            createdAt = System.currentTimeMillis();
        } else if (event == Lifecycle.Event.ON_RESUME) {
            resumed = true;
        } else if (event == Lifecycle.Event.ON_DESTROY && !resumed) {
            Map<String, String> params = new HashMap<>();
            params.put("page", page);
            // Example: created at 1000 ms and destroyed at 1600 ms gives a cost of "600".
            params.put("cost", String.valueOf(System.currentTimeMillis() - createdAt));
            IHolmesWorker.Instances.get().onEvent("live_flow", "page_abort", params);
        }
    }

    /** From now on each page of the live module that the app opens is watched. */
    public static void init() {
        // Only onActivityCreated acts; the other callbacks are empty.
        unnamed.AppContextHolder.getInstance().getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull android.app.Activity activity, android.os.Bundle savedInstanceState) {
                // Only LifecycleOwner activities whose class name starts with the live package are
                // watched, and each is named by its simple class name.
                if (activity instanceof LifecycleOwner && activity.getClass().getName().startsWith("com.alibaba.android.dingtalk.live.")) {
                    ((LifecycleOwner) activity).getLifecycle().addObserver(new LivePageAbortStatistic(activity.getClass().getSimpleName()));
                }
            }

            @Override
            public void onActivityStarted(@NonNull android.app.Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull android.app.Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull android.app.Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull android.app.Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull android.app.Activity activity, @NonNull android.os.Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull android.app.Activity activity) {
            }
        });
    }
}
