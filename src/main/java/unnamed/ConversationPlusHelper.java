package unnamed;

import com.alibaba.android.dingtalkim.base.config.ConversationPlusConfig;

import java.util.Map;

/** Which entries the chat's "+" panel shows. */
public final class ConversationPlusHelper {
    private ConversationPlusHelper() {
    }

    /** Without a panel configuration every entry shows; with one, the entries that it lists. */
    public static boolean isEntryShown(ConversationPlusConfig.EntryType type) {
        ConversationPlusConfig config = ConversationPlusConfig.getInstance();
        Map<String, ConversationEntry> entries = config == null ? null : config.getEntryMap();
        return entries == null || entries.containsKey(type.getJsonKey());
    }
}
