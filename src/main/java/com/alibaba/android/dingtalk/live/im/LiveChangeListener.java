package com.alibaba.android.dingtalk.live.im;

import com.alibaba.android.dingtalk.live.im.model.LiveMessageObject;
import com.alibaba.android.dingtalk.live.rpc.model.EvenWheatBroadCastObject;

import java.util.List;

/** Hears a live's IM changes: new messages, link-mic data and the link-mic list. */
public interface LiveChangeListener {
    void onDataChange(List<LiveMessageObject> messages);

    void onLinkMicDataChange(byte[] data);

    void onLinkMicListChange(EvenWheatBroadCastObject broadcast);
}
