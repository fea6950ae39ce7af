package com.alibaba.android.teleconf.mozi.v3.widget;

import android.content.Context;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;

import unnamed.CommonStringResources;

/** The bar of a call to a phone: the audio call's buttons and the dial pad, which the page shows while the meeting's value says so. */
public class CloudCallBottomControlBar extends AudioCallBottomControlBar {
    public static final String KEY_DIAL_PAD_SHOW = "audio_dial_pad_show";

    public CloudCallBottomControlBar(Context context) {
        super(context);
        addButton(CommonStringResources.dt_conf_dial_pad, v -> {
            IConfSession session = ConfEngine.getInstance().getCurrentSession();
            if (session != null) {
                boolean shown = "true".equals(session.getLocalExtension().getString(KEY_DIAL_PAD_SHOW));
                String show = String.valueOf(!shown);
                // the call page reads the new value as the change's last part
                session.getLocalExtension().putString(KEY_DIAL_PAD_SHOW, show, show);
            }
        });
    }
}
