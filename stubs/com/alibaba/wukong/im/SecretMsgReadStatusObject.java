// Stand-in for the IM SDK (outside code): whether a member read one of my secret messages.
package com.alibaba.wukong.im;

public class SecretMsgReadStatusObject {
    public long msgId;
    public long openId;
    public boolean read;

    public boolean hasRead() {
        return read;
    }
}
