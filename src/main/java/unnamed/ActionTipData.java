package unnamed;

/** A tip with an action that the anchor's page shows: its text, the action's text and the page it opens. */
public class ActionTipData {
    public String text;
    public String actionText;
    public String actionUrl;

    @Override
    public String toString() {
        return "ActionTip{text=" + text + ", actionText=" + actionText + ", actionUrl=" + actionUrl + "}";
    }
}
