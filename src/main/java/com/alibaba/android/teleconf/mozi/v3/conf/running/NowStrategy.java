package com.alibaba.android.teleconf.mozi.v3.conf.running;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** How the meeting screen's decor shows its content now, for one meeting. */
public class NowStrategy {
    public final IConfSession session;

    public NowStrategy(IConfSession session) {
        this.session = session;
    }
}
