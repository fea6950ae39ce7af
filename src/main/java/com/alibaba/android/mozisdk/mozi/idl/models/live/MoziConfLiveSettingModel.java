package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** A live stream's settings: public link, chat, title and resolution. */
public class MoziConfLiveSettingModel implements Serializable {
    public Boolean enableUrlPublic;
    public Boolean enableChat;
    public String title;
    public String resolution;
}
