package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The live last opened in each conversation, and whether it had messages. */
public final class LiveRoomOpener {
    private static final Map<String, String> LIVE_BY_CID = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> HAS_MESSAGES = new ConcurrentHashMap<>();

    private LiveRoomOpener() {
    }

    public static void updateSessionInfo(String conversationId, String liveUuid, boolean hasMessages) {
        LIVE_BY_CID.put(conversationId, liveUuid);
        HAS_MESSAGES.put(conversationId, hasMessages);
    }
}
