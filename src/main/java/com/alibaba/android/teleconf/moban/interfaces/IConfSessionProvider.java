package com.alibaba.android.teleconf.moban.interfaces;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** A screen of a meeting, which gives its pages the meeting. */
public interface IConfSessionProvider {
    IConfSession getConfSession();
}
