package unnamed;

/** The sides of a chat row: received messages on the left, one's own on the right. */
public final class ChatLayoutStyles {
    public static final int FROM = 0;
    public static final int TO = 1;

    private ChatLayoutStyles() {
    }

    public static int fromStyle() {
        return FROM;
    }

    public static int toStyle() {
        return TO;
    }
}
