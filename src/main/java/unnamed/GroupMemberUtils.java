package unnamed;

import com.alibaba.wukong.im.Conversation;

/** The signed-in user's role in a group. */
public final class GroupMemberUtils {
    private GroupMemberUtils() {
    }

    /** The owner of the group, or one of its admins (extension "admins", comma-separated uids). */
    public static boolean isAdmin(Conversation conversation) {
        if (conversation == null) {
            return false;
        }
        long uid = AppContextHolder.getInstance().getUserContext().getCurrentUid();
        String admins = conversation.extension("admins");
        return conversation.getOwnerId() == uid
                || admins != null && java.util.Arrays.asList(admins.split(",")).contains(String.valueOf(uid));
    }

    /** Members react to others' messages, not to their own. */
    public static boolean canInteractWithSender(Conversation conversation, long senderId) {
        return senderId != AppContextHolder.getInstance().getUserContext().getCurrentUid();
    }
}
