package unnamed;

/** Two values that an event carries; for the clarity sheet, the portrait flag and where it was asked from. */
public class ValuePair extends ClarityDialogInfo {
    public static ValuePair of(boolean fullscreen, String trackKey) {
        ValuePair pair = new ValuePair();
        pair.fullscreen = fullscreen;
        pair.trackKey = trackKey;
        return pair;
    }
}
