package com.alibaba.android.dingtalk.live.player.listener;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;

/** The status listeners of a player, attached to its video kit while registered. */
public interface IPlayerListeners {
    void setVideoKit(IVideoKit videoKit);

    void register();

    void unregister();

    void registerStatusListener(IVideoStatusListener listener);
}
