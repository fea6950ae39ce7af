package com.alibaba.dingtalk.im.openservice.extensionpoint;

/** Extension point that gives the nick shown for a user in a chat. */
public interface EpMsgUserNick {
}
