package com.alibaba.android.mcslive.push;

import androidx.annotation.NonNull;

/** Hears the pushes of one kind that the live stack receives. */
public interface IPushEventListener<T> {
    void onPushEvent(@NonNull T model);
}
