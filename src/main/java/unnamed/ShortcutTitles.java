package unnamed;

/**
 * The titles of a conversation shortcut: its name, and how it reads in the list, highlighted,
 * normally and among shortcuts of several types.
 */
public class ShortcutTitles {
    public String title;
    public String multiTypeTitle;
    public String highlightTitle;
    public String normalTitle;
}
