package com.alibaba.android.dingtalkim.imtools;

import android.text.TextUtils;

import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.wukong.im.Conversation;

/** Helpers about conversations. */
public final class ConversationUtils {
    private ConversationUtils() {
    }

    /** The conversation's title, or its id when it has none; "" for none. */
    public static String getDisplayName(DingtalkConversation conversation) {
        if (conversation == null || conversation.mConversation == null) {
            return "";
        }
        Conversation c = conversation.mConversation;
        return TextUtils.isEmpty(c.title()) ? c.conversationId() : c.title();
    }

    /** Groups that are not plain groups of people: those of an org's departments ("orgType" set). */
    public static boolean isExcludedGroup(Conversation conversation) {
        return conversation != null && !TextUtils.isEmpty(conversation.extension("orgType"));
    }

    /** The other member of a single chat, from its id "uid:uid"; 0 for other ids. */
    public static long getOpenId(String conversationId) {
        if (conversationId == null) {
            return 0L;
        }
        String[] uids = conversationId.split(":");
        if (uids.length != 2) {
            return 0L;
        }
        long me = com.alibaba.android.dingtalk.userbase.UserEngineInterface.getInstance().getCurrentUid();
        long first = unnamed.NumberParser.parseLong(uids[0], 0L);
        long second = unnamed.NumberParser.parseLong(uids[1], 0L);
        return first == me ? second : first;
    }

    /** The org that the conversation belongs to (its extension "orgId"); 0 for none. */
    public static long getOrgId(Conversation conversation) {
        return conversation == null ? 0L : unnamed.NumberParser.parseLong(conversation.extension("orgId"), 0L);
    }

    /** A conversation whose owner turned red packets off (extension "redPacketOff" = "1"). */
    public static boolean isExcludedFromRedPacket(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("redPacketOff"));
    }

    /** A conversation of an org that restricts red packets (extension "redPacketRestricted" = "1"). */
    public static boolean isRedPacketRestricted(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("redPacketRestricted"));
    }

    /** The uid of the assistant robot (Melly). */
    public static final long MELLY_UID = 10000L;
    /** The uid of the small-employee assistant. */
    public static final long SMALL_EMPLOYEE_UID = 10001L;

    /** The signed-in user's single chat with the assistant robot. */
    public static String getMellyConversationId() {
        return singleChatId(MELLY_UID);
    }

    /** The signed-in user's single chat with the small-employee assistant. */
    public static String getSmallEmployeeConversationId() {
        return singleChatId(SMALL_EMPLOYEE_UID);
    }

    private static String singleChatId(long peer) {
        long me = unnamed.AppContextHolder.getInstance().getAccount().getCurrentUid();
        return Math.min(me, peer) + ":" + Math.max(me, peer);
    }

    /** A conversation the chat guide points at first (private extension "chatGuide" "1"). */
    public static boolean isChatGuideTarget(Conversation conversation) {
        return conversation != null && "1".equals(conversation.privateExtension("chatGuide"));
    }

    /** A conversation the chat guide points at second (private extension "chatGuide" "2"). */
    public static boolean isSecondaryChatGuideTarget(Conversation conversation) {
        return conversation != null && "2".equals(conversation.privateExtension("chatGuide"));
    }

    /** The id of the conversation that the list item wraps; null without one. */
    public static String getConversationId(DingtalkConversation conversation) {
        return conversation == null || conversation.mConversation == null ? null : conversation.mConversation.conversationId();
    }

    /** The conversation's title, or its id when it has none; "" for none. */
    public static String getConversationName(Conversation conversation) {
        if (conversation == null) {
            return "";
        }
        return TextUtils.isEmpty(conversation.title()) ? conversation.conversationId() : conversation.title();
    }

    /** A secret (burn-after-reading) chat. */
    public static boolean isSecretChat(Conversation conversation) {
        return unnamed.ConversationHelper.isSecretChat(conversation);
    }

    /** Files go to a chat as they are when the chat has no cloud space of its own to copy them into. */
    public static boolean shouldSendSpaceDirectly(Conversation conversation) {
        return TextUtils.isEmpty(unnamed.SpaceUtils.getConversationSpaceId(conversation));
    }

    /** Members may be mentioned in a single chat only when it is a chat with a robot (extension "robot" "1"). */
    public static boolean isAtEnabledSingleChat(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("robot"));
    }

    /** The corp (org) id of the conversation's org, its extension "corpId". */
    public static String getCorpId(Conversation conversation) {
        return conversation == null ? null : conversation.extension("corpId");
    }

    /** How names are looked up for this conversation: in its org when it has one. */
    public static long getNameContext(Conversation conversation) {
        return getOrgId(conversation);
    }

    /** Which name of a user the conversation shows for the given use. */
    public static com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts.NAME_SCHEME getNameScheme(Conversation conversation,
            com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts.NAME_SCHEME_CATEGORY category) {
        return getOrgId(conversation) > 0 ? com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts.NAME_SCHEME.ORG_NAME
                : com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts.NAME_SCHEME.NICK;
    }

    /** The other member of a single chat "uid:uid"; 0 for other ids. */
    public static long getOtherUid(String conversationId) {
        return getOpenId(conversationId);
    }

    /** The key under which the conversation's settings page is configured: by its kind. */
    public static String getSettingKey(Conversation conversation) {
        return "conversation_setting_" + (conversation == null ? 0 : conversation.type());
    }

    /** The settings page that the conversation names (extension "browserMenuUrl"). */
    public static String getBrowserMenuUrl(Conversation conversation) {
        return conversation == null ? null : conversation.extension("browserMenuUrl");
    }

    /** The file helper: the user's single chat with themself. */
    public static boolean isFileHelper(Conversation conversation) {
        if (conversation == null || conversation.conversationId() == null) {
            return false;
        }
        String[] uids = conversation.conversationId().split(":");
        return uids.length == 2 && uids[0].equals(uids[1]);
    }

    public static boolean isNewFileHelperSettingsEnabled() {
        return unnamed.ImGrayUtil.getGrayBoolean("new_file_helper_settings_android");
    }

    /** Id of the single chat of two users: the smaller uid, a colon, the larger. */
    public static String getSingleConversationId(long uid1, long uid2) {
        return Math.min(uid1, uid2) + ":" + Math.max(uid1, uid2);
    }

    /** Burn-after-reading chats: extension "burn" is "1". */
    public static boolean isBurnConversation(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("burn"));
    }

    /** An encrypted chat (extension "encrypt" "1"): its files show no thumbnail or buttons. */
    public static boolean isEncryptedConversation(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("encrypt"));
    }

    /** A chat whose files only open and download (extension "restricted" "1"), or a secret chat. */
    public static boolean isRestrictedConversation(Conversation conversation) {
        return conversation != null && ("1".equals(conversation.extension("restricted")) || isSecretChat(conversation));
    }

    /** The number of the conversation as the cloud space knows it (extension "cid_long"); 0 for none. */
    public static long getConversationLongId(Conversation conversation) {
        return conversation == null ? 0L : unnamed.NumberParser.parseLong(conversation.extension("cid_long"), 0L);
    }

    /** Topic reactions run in group chats. */
    public static boolean supportsTopicInteraction(Conversation conversation) {
        return conversation != null && conversation.type() == Conversation.TYPE_GROUP;
    }

    /** The group hides the replies of topics (extension "topic_reply_hidden" "1"). */
    public static boolean isTopicReplyHidden(Conversation conversation) {
        return conversation != null && "1".equals(conversation.extension("topic_reply_hidden"));
    }

    /** The user may not react in the chat: one of the uids of its extension "blocked_uids" (comma-separated). */
    public static boolean isBlockedForUser(Conversation conversation, long uid) {
        String blocked = conversation == null ? null : conversation.extension("blocked_uids");
        return blocked != null && java.util.Arrays.asList(blocked.split(",")).contains(String.valueOf(uid));
    }

    /** Whether the id is a single chat's ("uid:uid"). */
    public static boolean isSingleConversation(String conversationId) {
        return conversationId != null && conversationId.split(":").length == 2;
    }

    /** The key of a screen's card controller for the business: one controller per business and screen. */
    public static String buildControllerKey(String bizType, android.content.Context context) {
        return bizType + "_" + System.identityHashCode(context);
    }
}
