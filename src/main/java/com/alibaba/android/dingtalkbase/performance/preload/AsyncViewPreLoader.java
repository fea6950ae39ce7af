package com.alibaba.android.dingtalkbase.performance.preload;

import android.content.Context;
import android.view.LayoutInflater;

/** Hands out views inflated ahead of time; with none preloaded, inflation is the plain one. */
public final class AsyncViewPreLoader {
    private AsyncViewPreLoader() {
    }

    public static LayoutInflater wrapInflater(Context context, LayoutInflater inflater) {
        return inflater;
    }
}
