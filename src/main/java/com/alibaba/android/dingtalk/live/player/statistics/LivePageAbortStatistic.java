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
    private long createdAt;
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
            params.put("cost", String.valueOf(System.currentTimeMillis() - createdAt));
            IHolmesWorker.Instances.get().onEvent("live_flow", "page_abort", params);
        }
    }
}
