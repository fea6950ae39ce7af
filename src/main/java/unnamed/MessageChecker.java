package unnamed;

import com.alibaba.wukong.im.Message;

/**
 * A file message's opens: opening a file marks its message clicked (the sender sees how many
 * opened it, wording "N opened"; a receiver who has not opened it sees "not opened").
 */
public final class MessageChecker {
    private MessageChecker() {
    }

    /** Marks the message opened by the user (once). */
    public static void markOpened(Message message) {
        if (message instanceof com.alibaba.wukong.im.message.MessageImpl) {
            ((com.alibaba.wukong.im.message.MessageImpl) message).clicked = true;
        }
    }

    /** Only sent messages count their opens. */
    public static boolean supportsClickCount(Message message) {
        return message != null && message.status() == Message.MessageStatus.SENT;
    }

    public static ClickCountWording getClickWording(Message message, boolean file) {
        return message == null ? null : new ClickCountWording(file);
    }
}
