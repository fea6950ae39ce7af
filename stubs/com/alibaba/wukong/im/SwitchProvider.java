// Stand-in for the IM SDK (outside code): the switches that the app hands the SDK.
package com.alibaba.wukong.im;

public interface SwitchProvider {
    boolean conversationMergeWithFlag();

    boolean disableTransMsgExt();

    boolean enableTransMsgAttachment();

    boolean forwardWithTransformBatch();

    boolean entranceConversationUpdate();

    boolean loadConversationsUseV3();

    boolean enableMsgExtensionSync2();

    boolean enableReplyMessage();

    boolean sendLinkNonToMedia();
}
