package com.alibaba.android.dingtalk.live.ui.linkmic;

/** What a link-mic dialog reports to the view that opened it: a button tapped, or a request to end the link. */
public interface LinkMicDialogListener {
    void onLinkMicClick(android.os.Message msg);
    void tryCloseLinkMicWithWarning(com.alibaba.android.avbase.utils.SimpleCallBack<Object> callBack);
}
