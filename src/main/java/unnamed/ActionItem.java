package unnamed;

/** An action of a dialog: its text and text colour (0 for the default). */
public class ActionItem {
    public String text;
    public int textColor;
}
