package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The app's global settings. */
public final class GlobalSettings {
    public static final GlobalSettings INSTANCE = new GlobalSettings();

    private GlobalSettings() {
    }

    public Config getConfig() {
        Config config = new Config();
        config.hideSecretChatDraft = GaeaConfigInterface.getInstance().getBooleanValue("im", "hide_secret_chat_draft", true);
        return config;
    }

    /** The settings that decide what the conversation list shows. */
    public static final class Config {
        /** Whether the drafts of secret chats stay hidden. */
        public boolean hideSecretChatDraft;
    }
}
