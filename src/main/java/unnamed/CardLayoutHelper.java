package unnamed;

import com.alibaba.wukong.im.Message;

/** How a card message is laid out in the chat. */
public final class CardLayoutHelper {
    private CardLayoutHelper() {
    }

    /** A card that spans the chat's width, without the sender's avatar: a card message whose extension "cardLayout" is "noAvatar". */
    public static boolean isNoAvatarLayout(Message message) {
        return MessageTypes.isInteractiveCardMessage(message) && "noAvatar".equals(message.extension("cardLayout"));
    }
}
