package unnamed;

/** What the clarity sheet is opened with: full screen or not, and the click's tracking key. */
public class ClarityDialogInfo {
    public boolean fullscreen;
    public String trackKey;
}
