package unnamed;

/**
 * A conversation as a list shows it.
 */
public class ConversationItem {
    private int pushCode;

    public int getPushCode() {
        return pushCode;
    }

    public void setPushCode(int pushCode) {
        this.pushCode = pushCode;
    }
}
