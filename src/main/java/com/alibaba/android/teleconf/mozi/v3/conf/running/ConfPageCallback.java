package com.alibaba.android.teleconf.mozi.v3.conf.running;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** The screen that hosts a meeting's page: it shows the end page when the meeting ends. */
public interface ConfPageCallback {
    void showEndPage(IConfSession session);
}
