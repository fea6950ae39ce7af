package unnamed;

/** An item of the audience room's function bar (the small window, "More"). */
public class MoreMenuItem extends MenuItem {
    public MoreMenuItem(int tag, String title, boolean redDot, String iconFontText, int iconColor) {
        super(tag, title, redDot, iconFontText, iconColor);
    }
}
