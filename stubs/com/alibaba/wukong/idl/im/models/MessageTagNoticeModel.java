// Stand-in for the IM SDK's push models (outside code): a new member tag and extension of a message.
package com.alibaba.wukong.idl.im.models;

import java.util.Map;

public class MessageTagNoticeModel {
    public String conversationId;
    public long messageId;
    public Long memberTag;
    public Map<String, String> memberExtension;
}
