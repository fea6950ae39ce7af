// Stand-in for the IM SDK's push models (outside code): that a member is typing in a conversation.
package com.alibaba.wukong.idl.typing.models;

public class TypingModel {
    public String conversationId;
    public Integer command;
    public Integer type;
}
