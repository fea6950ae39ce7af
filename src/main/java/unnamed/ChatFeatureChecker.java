package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** Remote switches of chat features. */
public final class ChatFeatureChecker {
    private ChatFeatureChecker() {
    }

    /** Whether the conversation's media app is looked up for the viewer. */
    public static boolean isMediaExtAppEnabled() {
        return GaeaConfigInterface.getInstance().getBoolean("im", "chat_media_ext_app", false);
    }
}
