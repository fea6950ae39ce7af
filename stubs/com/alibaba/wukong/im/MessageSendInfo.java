// Stand-in for the IM SDK (outside code): attributes that MessageBuilder.appendAttributes adds to
// a message before it is sent.
package com.alibaba.wukong.im;

import java.util.Map;

public class MessageSendInfo {
    public Message.MessageType messageType;
    public Map<String, String> extension;
}
