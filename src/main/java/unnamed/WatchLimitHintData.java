package unnamed;

/** The server's hint that a live nears its audience limit: the text to show. */
public class WatchLimitHintData {
    public String hintText;
}
