package unnamed;

import com.alibaba.wukong.im.Message;

/** Messages that are not shown as what they hold: recalled or shielded ones. */
public final class MessageFilter {
    private static final MessageFilter INSTANCE = new MessageFilter();

    public static MessageFilter getInstance() {
        return INSTANCE;
    }

    public boolean isFiltered(Message message) {
        return message.recallStatus() != 0 || message.shieldStatus() != 0;
    }
}
