package com.alibaba.android.teleconf.mozi.v3.conf.collaborative;

/** A page that switches what the collaboration shows: 0 the full screen, 1 the pages, 2 the collaboration, 3 the large screen. */
public interface ICollaborativeModeController {
    void switchCollaborativeModeTo(int mode);
}
