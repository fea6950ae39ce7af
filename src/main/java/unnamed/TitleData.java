package unnamed;

/** What a live page's title bar shows: the live's title and status, its anchor and a subtitle (the watch count). */
public class TitleData {
    private String title;
    private int status;
    private String anchorName;
    private String avatarMediaId;
    private String subtitle;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** The live's status (5: a replay). */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAvatarMediaId(String avatarMediaId) {
        this.avatarMediaId = avatarMediaId;
    }

    public String getAvatarMediaId() {
        return avatarMediaId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
