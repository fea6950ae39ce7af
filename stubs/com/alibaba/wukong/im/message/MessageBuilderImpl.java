// Stand-in for the IM SDK (outside code): builds unsent messages in memory.
package com.alibaba.wukong.im.message;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.MessageSendInfo;

import java.util.Map;

public class MessageBuilderImpl implements MessageBuilder {
    @Override
    public Message buildTextMessage(String text) {
        return new MessageImpl(new MessageContent.TextContent(text));
    }

    @Override
    public Message buildTextMessage(String text, long createdAt) {
        MessageImpl message = new MessageImpl(new MessageContent.TextContent(text));
        message.createdAt = createdAt;
        return message;
    }

    @Override
    public Message buildLinkedMessage(String url, String title, String text, String picUrl) {
        return new MessageImpl(new MessageContent.LinkedContent(url, title, text, picUrl));
    }

    @Override
    public Message buildImageMessage(String url, String layeredUrl, String localPath, long size, int picType,
                                     int width, int height, Map<String, String> extension, String authCode,
                                     String fileName) {
        // layeredUrl, localPath and fileName are dropped here, while the SDK's image content keeps
        // them.
        MessageContent.ImageContent content = new MessageContent.ImageContent(url, size, picType, width, height);
        content.setAuthCode(authCode);
        MessageImpl message = new MessageImpl(content);
        if (extension != null) {
            message.extension.putAll(extension);
        }
        return message;
    }

    @Override
    public void appendAttributes(Message message, long tag) {
        ((MessageImpl) message).tag = tag;
    }

    @Override
    public void appendAttributes(Message message, MessageSendInfo sendInfo) {
        MessageImpl impl = (MessageImpl) message;
        if (sendInfo.messageType != null) {
            impl.messageType = sendInfo.messageType;
        }
        if (sendInfo.extension != null) {
            impl.extension.putAll(sendInfo.extension);
        }
    }

    @Override
    public void appendAttributes(Message message, long tag, Map<String, String> extension) {
        MessageImpl impl = (MessageImpl) message;
        impl.tag = tag;
        if (extension != null) {
            impl.extension.putAll(extension);
        }
    }

    @Override
    public Message buildCustomMessage(int type, String extension) {
        return new MessageImpl(new MessageContent.CustomMessageContent(type, extension));
    }

    @Override
    public Message buildSystemMessage(String text) {
        MessageImpl message = new MessageImpl(new MessageContent.TextContent(text));
        message.creatorType = Message.CreatorType.SYSTEM;
        return message;
    }
}
