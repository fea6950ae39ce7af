// Stand-in for the IM SDK (outside code): builds messages that are not sent yet.
package com.alibaba.wukong.im;

import java.util.Map;

public interface MessageBuilder {
    Message buildTextMessage(String text);

    /** A text message stamped with the given time (used as an anchor when paging). */
    Message buildTextMessage(String text, long createdAt);

    Message buildLinkedMessage(String url, String title, String text, String picUrl);

    Message buildImageMessage(String url, String layeredUrl, String localPath, long size, int picType, int width,
                              int height, Map<String, String> extension, String authCode, String fileName);

    /** Sets the message's tag. */
    void appendAttributes(Message message, long tag);

    void appendAttributes(Message message, MessageSendInfo sendInfo);

    /** Sets the message's tag and adds the given extension. */
    void appendAttributes(Message message, long tag, Map<String, String> extension);

    /** A message of a type that a module defines, its fields carried in the extension string. */
    Message buildCustomMessage(int type, String extension);

    /** A tip that the system shows in a chat (creator type SYSTEM), made on this device. */
    Message buildSystemMessage(String text);
}
