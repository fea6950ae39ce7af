package com.alibaba.android.avbase.event;

/** Told of the actions the player takes on a live (create its view, init, refresh). */
public interface ILiveActionListener {
    void onLiveAction(LiveAction action, Object data);
}
