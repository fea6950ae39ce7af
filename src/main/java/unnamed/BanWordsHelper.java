package unnamed;

import com.alibaba.wukong.im.Conversation;

/** What a muted group allows: its admins speak; reactions only where the group allows them (extension "ban_words_reaction" "1"). */
public final class BanWordsHelper {
    public static final BanWordsHelper INSTANCE = new BanWordsHelper();

    private BanWordsHelper() {
    }

    public boolean isSpeakAllowed(Conversation conversation) {
        return GroupMemberUtils.isAdmin(conversation);
    }

    public boolean isReactionAllowed(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("ban_words_reaction"));
    }
}
