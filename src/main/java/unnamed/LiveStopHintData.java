package unnamed;

/** The server's hint that a live will be stopped: its kind, when (ms from now) and the text to show. */
public class LiveStopHintData {
    public int hintType;
    public long hintTime;
    public String hintText;
}
