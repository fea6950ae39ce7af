package com.alibaba.android.avbase.state;

/** Told when the state of the live changes. */
public interface ILiveStateListener {
    void onLiveStateChanged(LiveState state);
}
