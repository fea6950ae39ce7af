package unnamed;

/** A button that a DING brings to its floating card: its text, whether it is the main one, and the link it opens (a jump). */
public class DingFloatAction implements java.io.Serializable {
    public String text;
    public boolean primary;
    public String url;

    public String getText() {
        return text;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isJump() {
        return url != null && !url.isEmpty();
    }

    public String getUrl() {
        return url;
    }
}
