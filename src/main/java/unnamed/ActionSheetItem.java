package unnamed;

/** An entry of an action sheet: its text, its colour (0 for the default) and what a tap does. */
public class ActionSheetItem {
    public String text;
    public int textColor;
    public Runnable action;
}
