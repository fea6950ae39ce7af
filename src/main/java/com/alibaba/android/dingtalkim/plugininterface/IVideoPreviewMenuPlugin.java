package com.alibaba.android.dingtalkim.plugininterface;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkim.video.handler.VideoPlayInfo;

/** A menu entry of the video player, found by its menu id; it acts on the video it is given. */
public interface IVideoPreviewMenuPlugin<M> {
    int getMenuId();

    void setContext(DingtalkBaseActivity activity, VideoPlayInfo info, Object extra, Object listener);

    M create();

    void handleMenuClick(M menu);
}
