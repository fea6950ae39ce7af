package com.alibaba.android.mozisdk.mozi.client.virtualbg;

/** Hears the virtual background's segmentation set up: whether it works, and why not. */
public interface IVBInitListener {
    void onInitFinish(boolean success, String message);
}
