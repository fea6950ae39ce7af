package unnamed;

/** A function of the live player's bar or "More" menu: its tag, title, red dot, and icon (a font glyph in a colour, or an image). */
public class MenuItem {
    public final int tag;
    public final String title;
    public boolean redDot;
    public String iconFontText;
    public int iconColor;
    public int iconRes;

    public MenuItem(int tag, String title, boolean redDot, String iconFontText, int iconColor) {
        this.tag = tag;
        this.title = title;
        this.redDot = redDot;
        this.iconFontText = iconFontText;
        this.iconColor = iconColor;
    }

    public MenuItem(int tag, String title, boolean redDot, int iconRes) {
        this.tag = tag;
        this.title = title;
        this.redDot = redDot;
        this.iconRes = iconRes;
    }
}
