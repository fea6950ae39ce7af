/*
 * Derives how a conversation's list entry signals activity. getRemindIcon parses the remind list
 * stored in the conversation's private extension and picks the first active type-1 entry, and
 * isBirthdayVisible builds on it. getNotifyTypeWithExtras uses isBirthdayVisible and
 * isChatGuideVisible to fill the quiet case of an enabled conversation with no unread messages.
 * getSessionNotifyType gives the plain mapping of unread count and notification setting, varied by
 * the FeatureSwitches.isUuZEnabled switch.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkim.chat.notify.util.SessionNotifyEnum;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.android.dingtalkim.models.RemindIconModel;
import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConversationNotifyUtils {
    private static transient IpChange $ipChange;

    @Nullable
    public static RemindIconModel getRemindIcon(Conversation conversation) {
        IpChange ipChange = $ipChange;
        // When a replacement is registered under this method's key, the call is forwarded with the
        // same arguments and its result is returned; the same guard opens every method here.
        if (AndroidInstantRuntime.support(ipChange, "-1294500247")) {
            return (RemindIconModel) ipChange.ipc$dispatch("-1294500247", new Object[]{conversation});
        } else if (conversation == null) {
            return null;
        } else {
            // The extension is expected to hold a JSON object whose "infos" array lists
            // RemindIconModel entries; empty or absent text means no icon.
            String remindInfo = conversation.privateExtension("remindInfo");
            if (TextUtils.isEmpty(remindInfo)) {
                return null;
            } else {
                try {
                    JSONArray jsonArray = new JSONObject(remindInfo).optJSONArray("infos");
                    if (jsonArray == null) {
                        return null;
                    } else {
                        List<RemindIconModel> remindIconModels = JsonUtils3.parseList(jsonArray.toString(), RemindIconModel.class);
                        if (null != remindIconModels && remindIconModels.size() > 0) {
                            long now = TimeUtils.now();
                            Iterator iterator = remindIconModels.iterator();

                            while (iterator.hasNext()) {
                                RemindIconModel remindIconModel = (RemindIconModel) iterator.next();
                                // The first entry with type 1 whose start..end window contains the
                                // current time wins, with both ends inclusive; null entries are
                                // skipped.
                                if (remindIconModel != null && remindIconModel.type == 1
                                        && now >= remindIconModel.start && now <= remindIconModel.end) {
                                    return remindIconModel;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Malformed JSON or any other failure while parsing is only logged, and the
                    // method then returns null.
                    ImLogger2.error("im", null, StringUtils4.concat("handleRemindInfo error=", e.getMessage()));
                }

                return null;
            }
        }
    }

    @NonNull
    public static SessionNotifyEnum getSessionNotifyType(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-43181529")) {
            return (SessionNotifyEnum) ipChange.ipc$dispatch("-43181529", new Object[]{conversation});
        } else if (conversation == null) {
            return SessionNotifyEnum.NONE;
        } else {
            int unreadMessageCount = conversation.unreadMessageCount();
            boolean notificationEnabled = conversation.isNotificationEnabled();
            // Example: with the switch on, notifications enabled and 3 unread but the conversation
            // flag unset, the result is NOTICE_RED; with the switch off, the same input gives
            // UNREAD_COUNT.
            if (FeatureSwitches.isUuZEnabled()) {
                boolean uuzEnabled = ConversationFlags.isFlagSet(conversation);
                // The unread count shows only when notifications are enabled and the flag is set;
                // otherwise any unread message shows the red notice.
                if (notificationEnabled && uuzEnabled) {
                    return unreadMessageCount > 0 ? SessionNotifyEnum.UNREAD_COUNT : SessionNotifyEnum.NONE;
                } else if (unreadMessageCount > 0) {
                    return SessionNotifyEnum.NOTICE_RED;
                } else {
                    return notificationEnabled ? SessionNotifyEnum.NONE : SessionNotifyEnum.SILENCE;
                }
            } else if (notificationEnabled) {
                return unreadMessageCount > 0 ? SessionNotifyEnum.UNREAD_COUNT : SessionNotifyEnum.NONE;
            } else {
                return unreadMessageCount > 0 ? SessionNotifyEnum.NOTICE_RED : SessionNotifyEnum.SILENCE;
            }
        }
    }

    @NonNull
    public static SessionNotifyEnum getNotifyTypeWithExtras(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1727434799")) {
            return (SessionNotifyEnum) ipChange.ipc$dispatch("-1727434799", new Object[]{conversation});
        } else if (conversation == null) {
            return SessionNotifyEnum.NONE;
        } else {
            int unreadMessageCount = conversation.unreadMessageCount();
            boolean isNotificationEnabled = conversation.isNotificationEnabled();
            // Unlike getSessionNotifyType, this ignores the isUuZEnabled switch; the birthday and
            // chat-guide extras are considered only for an enabled conversation with no unread
            // messages.
            if (isNotificationEnabled) {
                if (unreadMessageCount > 0) {
                    return SessionNotifyEnum.UNREAD_COUNT;
                } else {
                    // Birthday is checked before the chat guide, so a conversation eligible for
                    // both gets BIRTH_DAY.
                    if (isBirthdayVisible(conversation)) {
                        return SessionNotifyEnum.BIRTH_DAY;
                    }
                    if (isChatGuideVisible(conversation)) {
                        return SessionNotifyEnum.CHAT_GUIDE;
                    }
                    return SessionNotifyEnum.NONE;
                }
            } else if (unreadMessageCount > 0) {
                return SessionNotifyEnum.NOTICE_RED;
            } else {
                return SessionNotifyEnum.SILENCE;
            }
        }
    }

    public static boolean isChatGuideVisible(Conversation conversation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-194984668")) {
            return (Boolean) ipChange.ipc$dispatch("-194984668", new Object[]{conversation});
        } else if (conversation == null) {
            return false;
        } else {
            // Either the primary target check must pass, or the secondary one when its switch is
            // on, and the global chat-guide switch must also be on.
            return (ConversationUtils.isChatGuideTarget(conversation)
                    || (FeatureSwitches.isSecondaryChatGuideEnabled() && ConversationUtils.isSecondaryChatGuideTarget(conversation)))
                    && FeatureSwitches.isChatGuideEnabled();
        }
    }

    public static boolean isBirthdayVisible(Conversation conversation) {
        IpChange ipChange = $ipChange;
        // Visible only when getRemindIcon finds an active entry and the birthday feature is
        // enabled; the remind JSON is parsed again on every call.
        return AndroidInstantRuntime.support(ipChange, "-102542049") ? (Boolean) ipChange.ipc$dispatch("-102542049", new Object[]{conversation}) : getRemindIcon(conversation) != null && ActivityUtils.isBirthdayEnabled();
    }
}
