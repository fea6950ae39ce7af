package unnamed;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** Kinds of messages, by their content. */
public final class MessageTypes {
    private MessageTypes() {
    }

    public static boolean isReplyMessage(Message message) {
        return message != null && message.messageContent() instanceof MessageContent.ReplyMessageContent;
    }

    /** A rich-text message that is one picture (type 1201 whose extension "picOnly" is "1"). */
    public static boolean isRichTextPicMessage(Message message) {
        return message != null && message.messageContent() != null && message.messageContent().type() == 1201
                && "1".equals(message.extension("picOnly"));
    }

    /** A card message of the new (fine) card kind (type 1220). */
    public static boolean isFineCardMessage(Message message) {
        return message != null && message.messageContent() != null && message.messageContent().type() == 1220;
    }

    /** The rich-text message as a text message of its text, for chats that show no rich text; else itself. */
    public static Message transformRichTextPic(Message message) {
        MessageContent content = message.messageContent();
        if (content instanceof MessageContent.CustomMessageContent) {
            return com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.im.MessageBuilder.class)
                    .buildTextMessage(((MessageContent.CustomMessageContent) content).extension());
        }
        return message;
    }

    /** A message that mentions users. */
    public static boolean isAtMessage(Message message) {
        return message != null && message.atOpenIds() != null && !message.atOpenIds().isEmpty();
    }

    /** Puts the auth fields of a protected picture on its load options. */
    public static void applyAuthInfo(com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator.Options options, Object authInfo) {
        options.authInfo = authInfo;
    }

    /** The package of a sticker picture (its extension "p_name"); null for a plain picture. */
    public static String getEmotionPackageName(MessageContent.ImageContent content) {
        return content.getExtension().get("p_name");
    }

    /** The collaborative marks of a picture (extensions "mark_container_id", "mark_count"); null for none. */
    public static MarkInfo getMarkInfo(Message message) {
        String container = message.extension("mark_container_id");
        return container == null ? null : new MarkInfo(container, message.extension("mark_count"));
    }

    /** Pictures of sent messages can be marked together (gray key "image_mark_android"). */
    public static boolean isMarkSupported(Message message) {
        return message.status() == Message.MessageStatus.SENT && ImGrayUtil.getGrayBoolean("image_mark_android");
    }

    /** Keeps the link that a picture was shown from with its message. */
    public static void recordImageUrl(android.app.Activity activity, Message message, String url, String digest) {
        message.putMemoryCache("image_url_digest", digest);
    }

    /** A picture message (type 2). */
    public static boolean isImage(Message message) {
        return message != null && message.messageContent() instanceof MessageContent.ImageContent;
    }

    /** A cloud-space file message (type 500) whose file is a picture (its fileType "image"). */
    public static boolean isSpaceImage(Message message) {
        com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo space = getSpaceDo(message);
        return space != null && "image".equals(space.fileType);
    }

    /** A cloud-space file message whose file is a video. */
    public static boolean isSpaceMedia(Message message) {
        com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo space = getSpaceDo(message);
        return space != null && "video".equals(space.fileType);
    }

    /** The file of a cloud-space file message (its JSON fields); null for other messages. */
    public static com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo getSpaceDo(Message message) {
        if (message == null || !(message.messageContent() instanceof MessageContent.CustomMessageContent)
                || message.messageContent().type() != 500) {
            return null;
        }
        try {
            return new com.google.gson.Gson().fromJson(((MessageContent.CustomMessageContent) message.messageContent()).extension(),
                    com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo.class);
        } catch (com.google.gson.JsonParseException e) {
            return null;
        }
    }

    /** The type of the message's content; 0 without content. */
    public static int getType(Message message) {
        return message != null && message.messageContent() != null ? message.messageContent().type() : 0;
    }

    public static boolean isVideoMessageType(Message message) {
        return message.messageContent() instanceof MessageContent.CommonVideoContent;
    }

    /** Messages shown with a water mark: extension "watermark" is "1". */
    public static boolean needsWaterMark(Message message) {
        return "1".equals(message.extension("watermark"));
    }

    /** A file message whose file opens in its own page, not in the file preview (extension "special_file" "1"). */
    public static boolean isSpecialFileMessage(Message message) {
        return message != null && "1".equals(message.extension("special_file"));
    }

    /** A file that has no preview: a folder, or a file without a kind. */
    public static boolean isNoPreviewFile(com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo spaceDo) {
        return spaceDo == null || android.text.TextUtils.isEmpty(spaceDo.fileType) || "folder".equals(spaceDo.fileType);
    }

    /** The scene that a file's edit state is asked for: 2 in a group chat, 1 in a single chat. */
    public static int getOperateScene(Message message) {
        return message != null && message.conversation() != null
                && message.conversation().type() == com.alibaba.wukong.im.Conversation.TYPE_GROUP ? 2 : 1;
    }

    /** A message whose content is encrypted. */
    public static boolean isEncryptedMessage(Message message) {
        return message != null && (message.messageContent() instanceof MessageContent.EncryptContent
                || message.messageContent() instanceof MessageContent.EncryptImageContent);
    }

    /** A file message that is still being sent. */
    public static boolean isPendingFileMessage(Message message) {
        return message != null && message.status() != Message.MessageStatus.SENT;
    }

    /** A file protected by the org (no copy out of its chat). */
    public static boolean isProtectedFile(com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo spaceDo) {
        return spaceDo != null && spaceDo.downloadForbidden;
    }

    /** A file sent from another org (extension "external" "1"): its opens are counted. */
    public static boolean isExternalFileMessage(Message message) {
        return message != null && "1".equals(message.extension("external"));
    }

    /** A message without content. */
    public static boolean isEmptyMessage(Message message) {
        return message == null || message.messageContent() == null;
    }

    /** Only file messages (type 500) have buttons under their card. */
    public static boolean supportsOperations(Message message) {
        return getType(message) == 500;
    }

    /** The file of a message can be saved to a space: a sent message of a chat that is neither encrypted nor restricted. */
    public static boolean canAddToSpace(com.alibaba.wukong.im.Conversation conversation, Message message) {
        return message != null && message.status() == Message.MessageStatus.SENT
                && !com.alibaba.android.dingtalkim.imtools.ConversationUtils.isEncryptedConversation(conversation)
                && !com.alibaba.android.dingtalkim.imtools.ConversationUtils.isRestrictedConversation(conversation);
    }

    /** Files go to the org's knowledge library (cloud switch "f_im_file_knowledge_lib"), not encrypted ones. */
    public static boolean canOpenKnowledgeLib(Message message) {
        return !isEncryptedMessage(message) && ConfigManager3.getInstance().isEnabled("f_im_file_knowledge_lib");
    }

    /** Files and links go to the wiki, not encrypted ones. */
    public static boolean canAddToWiki(Message message, boolean link) {
        return !isEncryptedMessage(message);
    }

    public static boolean canSaveToDrive(Message message) {
        return !isEncryptedMessage(message);
    }

    /** What an online edit of the message's file carries on (extension "sp_edit_extra"). */
    public static String getOnlineEditExtra(Message message) {
        return message == null ? null : message.extension("sp_edit_extra");
    }

    /** Files whose buttons are hidden: refused by the content check, or that can't be downloaded. */
    public static boolean isOperationsHidden(com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo spaceDo) {
        return SpaceFileHelper.isContentCheckDenied(spaceDo) || SpaceFileHelper.isDownloadRestricted(spaceDo);
    }

    /** A message that mentions the signed-in user. */
    public static boolean isAtMe(Message message) {
        return message != null && message.atOpenIds() != null
                && message.atOpenIds().containsKey(AppContextHolder.getInstance().getUserContext().getCurrentUid());
    }

    /** A message that mentions everyone (the uid -1). */
    public static boolean isAtAll(Message message) {
        return message != null && message.atOpenIds() != null && message.atOpenIds().containsKey(-1L);
    }

    /** A message that mentions a role of the group (extension "at_roles"). */
    public static boolean isAtRole(Message message) {
        return message != null && !android.text.TextUtils.isEmpty(message.extension("at_roles"));
    }

    /** A rich-text message (type 1201). */
    public static boolean isRichText(Message message) {
        return getType(message) == 1201;
    }

    /** A group notice (extension "is_note" "1"). */
    public static boolean isNote(Message message) {
        return message != null && "1".equals(message.extension("is_note"));
    }

    /** Messages that take no topic reactions: system messages and unsent ones. */
    public static boolean isUnsupportedForTopic(Message message) {
        return message == null || message.creatorType() == Message.CreatorType.SYSTEM || message.status() != Message.MessageStatus.SENT;
    }

    /** An interactive card message: its content names the card (InteractiveCardContent). */
    public static boolean isInteractiveCardMessage(Message message) {
        return message != null && message.messageContent() instanceof MessageContent.InteractiveCardContent;
    }

    /** A card that the app draws itself (no mini app names it). */
    public static boolean isBuiltinCardMessage(Message message) {
        if (!isInteractiveCardMessage(message)) {
            return false;
        }
        String appId = ((MessageContent.InteractiveCardContent) message.messageContent()).getAppId();
        return appId == null || appId.isEmpty();
    }

    /** A card drawn by the DinamicX engine (the message's extension "renderMode" is "dx"). */
    public static boolean isDxCardMessage(Message message) {
        return isInteractiveCardMessage(message) && "dx".equals(message.extension("renderMode"));
    }

    /** A card message that can be drawn: it names its card (a positive id). */
    public static boolean isCardRenderable(Message message) {
        return isInteractiveCardMessage(message) && ((MessageContent.InteractiveCardContent) message.messageContent()).getCardId() > 0;
    }

    /** A card message that came by forwarding (its extension "originalMsgId" names the message it copies). */
    public static boolean isForwardable(Message message) {
        return isInteractiveCardMessage(message) && message.extension("originalMsgId") != null;
    }
}
