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
}
