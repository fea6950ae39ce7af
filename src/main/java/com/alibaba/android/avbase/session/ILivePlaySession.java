package com.alibaba.android.avbase.session;

import com.alibaba.android.dingtalk.live.player.ISession;

/** The play session as the scene hands it to its power-message handler. */
public interface ILivePlaySession extends ISession {
}
