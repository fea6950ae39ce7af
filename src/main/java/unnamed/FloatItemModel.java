/*
 * A plain serializable holder: producers fill its public fields directly, and the getters only
 * read them back for code that sees the DingItemProvider interface. The kind field takes one of
 * the KIND_ constants, and the four is-checks compare against them, so any other value makes all
 * four false. The actions list starts empty rather than null, so callers can add buttons without a
 * check.
 */
package unnamed;

import com.alibaba.android.ding.base.objects.ObjectDing;

import java.util.ArrayList;
import java.util.List;

/**
 * A reminder that a floating card shows: a DING (kind 0), a task (1), a meeting (2) or a schedule
 * (3), with its sender, texts, times, place, conversation, the app that sent it, its buttons, how
 * it reached the user (null: in the app), and the DING it carries.
 */
public class FloatItemModel implements DingItemProvider, java.io.Serializable {
    /**
     * Stored in kind, and each has one is-check below; kind defaults to 0, so a model whose kind
     * is never set counts as a DING.
     */
    public static final int KIND_DING = 0;
    public static final int KIND_TASK = 1;
    public static final int KIND_MEETING = 2;
    public static final int KIND_SCHEDULE = 3;

    public int kind;
    public String dingId;
    public String title;
    public String content;
    public String description;
    public String conversationId;
    public String sessionId;
    public String jumpUrl;
    public String extra;
    public String location;
    public String address;
    public String appIconUrl;
    public String appName;
    public long senderId;
    public long createTime;
    public long remindTime;
    public long startTime;
    public long endTime;
    public long deadline;
    public ObjectDing.TypeNotification notificationType;
    /**
     * Serializing this model also serializes each action and objectDing, so it succeeds only when
     * those objects are serializable too.
     */
    public List<DingFloatAction> actions = new ArrayList<>();
    /** The card may show more (its group's name) once it is on screen. */
    public boolean showable = true;
    /**
     * Nothing here sets it: it stays null until a producer assigns it, and getDing then returns
     * null.
     */
    public ObjectDing objectDing;

    public String getDingId() {
        return dingId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public long getSenderId() {
        return senderId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public ObjectDing.TypeNotification getNotificationType() {
        return notificationType;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes change the card's buttons.
     */
    public List<DingFloatAction> getActions() {
        return actions;
    }

    public boolean isShowable() {
        return showable;
    }

    public boolean isDing() {
        return kind == KIND_DING;
    }

    public boolean isTask() {
        return kind == KIND_TASK;
    }

    public boolean isMeeting() {
        return kind == KIND_MEETING;
    }

    public boolean isSchedule() {
        return kind == KIND_SCHEDULE;
    }

    @Override
    public ObjectDing getDing() {
        return objectDing;
    }
}
