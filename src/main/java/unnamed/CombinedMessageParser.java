package unnamed;

import com.alibaba.wukong.im.Message;

/** The folded run that a combined message (type 1212) stands for: kept with it as "combined_message". */
public final class CombinedMessageParser {
    private CombinedMessageParser() {
    }

    public static CombinedMessage parse(Message message) {
        Object combined = message.getMemoryCache("combined_message");
        return combined instanceof CombinedMessage ? (CombinedMessage) combined : null;
    }
}
