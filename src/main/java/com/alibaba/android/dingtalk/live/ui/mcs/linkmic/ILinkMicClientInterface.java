package com.alibaba.android.dingtalk.live.ui.mcs.linkmic;

/** The anchor's push client (camera, preview, push, screen-cast). */
public interface ILinkMicClientInterface {
    boolean isScreencasting();
}
