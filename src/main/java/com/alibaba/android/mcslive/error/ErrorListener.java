package com.alibaba.android.mcslive.error;

/** Hears a live session's errors. */
public interface ErrorListener {
    void onError(unnamed.LiveSessionError error);
}
