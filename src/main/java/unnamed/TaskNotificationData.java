package unnamed;

/** A task's reminder as the server sends it: the task (bizId), its title, group, sender, time and page. */
public class TaskNotificationData implements java.io.Serializable {
    public String bizId;
    public String title;
    public String groupName;
    public String senderName;
    public String avatarUrl;
    public String timeText;
    public String url;

    public String getBizId() {
        return bizId;
    }

    public String getTitle() {
        return title;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTimeText() {
        return timeText;
    }

    public String getUrl() {
        return url;
    }
}
