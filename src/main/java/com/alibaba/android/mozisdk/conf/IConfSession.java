package com.alibaba.android.mozisdk.conf;

import com.alibaba.android.mozisdk.conf.service.PublishService;
import com.alibaba.android.mozisdk.conf.service.ScreencastService;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

/** One meeting that the user is in: its services, its media client and the user as a member. */
public interface IConfSession {
    /** The meeting's service of that API, made for this meeting on first use. */
    <T> T getAPI(Class<T> api);

    PublishService getPublishService();

    ScreencastService getScreencastService();

    ConfMember getSelf();

    McsClientInterface getMcsClient();

    boolean isMicOpen();

    void addSessionEventListener(SessionEventListener listener);

    /** Hears the engine's events of the meeting. */
    interface SessionEventListener {
        void onEvent(com.alibaba.android.mozisdk.statistic.Event event);

        void onServerDisconnected();
    }

    /** The members in the meeting now. */
    ConfMemberList getSessionMembers();

    /** How the user joins the meeting. */
    ConfPreset getConfPreset();
}
