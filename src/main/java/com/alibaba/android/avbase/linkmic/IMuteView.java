package com.alibaba.android.avbase.linkmic;

/** The view that tells a link-mic member that they were muted or unmuted. */
public interface IMuteView {
    void showMuteTips(boolean mute);
}
