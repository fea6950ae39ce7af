// Stand-in for the IM SDK (outside code): asks whether a member read one of my secret messages.
package com.alibaba.wukong.im;

public class QuerySecretMsgReadStatusObject {
    public long msgId;
    public long openId;
}
