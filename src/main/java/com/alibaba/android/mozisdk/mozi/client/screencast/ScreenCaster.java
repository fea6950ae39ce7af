package com.alibaba.android.mozisdk.mozi.client.screencast;

import android.content.Intent;

/** The conference engine's screen caster: what a screen cast is started with. */
public class ScreenCaster {
    /** The screen capture permission's answer and the notification shown while casting. */
    public static class ScreenCasterParams {
        public Intent intent;
        public NotificationFactory notificationFactory;
    }
}
