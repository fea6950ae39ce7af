package unnamed;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/** The picture of an image message: its link, and whether it is a GIF (pic type 3 or a .gif file). */
public final class ImageMessageHelper {
    private ImageMessageHelper() {
    }

    /** The link to load; original asks for the original rather than the picture as sent. */
    public static String getImageUrl(MessageContent.ImageContent content, Message message, boolean original) {
        String originUrl = message.extension("originUrl");
        return original && originUrl != null ? originUrl : content.url();
    }

    public static boolean isGif(Message message) {
        if (!(message.messageContent() instanceof MessageContent.ImageContent)) {
            return false;
        }
        MessageContent.ImageContent image = (MessageContent.ImageContent) message.messageContent();
        return image.picType() == 3 || (image.url() != null && image.url().toLowerCase(java.util.Locale.ROOT).endsWith(".gif"));
    }
}
