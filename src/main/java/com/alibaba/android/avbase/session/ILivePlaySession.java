package com.alibaba.android.avbase.session;

import com.alibaba.android.dingtalk.live.player.ISession;

/** The play session as the scene hands it to its power-message handler. */
public interface ILivePlaySession extends ISession {

    void addLiveActionListener(com.alibaba.android.avbase.event.ILiveActionListener listener);

    void removeLiveActionListener(com.alibaba.android.avbase.event.ILiveActionListener listener);

    void addDataListener(com.alibaba.android.avbase.data.ILiveDataListener listener);

    void removeDataListener(com.alibaba.android.avbase.data.ILiveDataListener listener);
}
