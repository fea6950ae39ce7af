package unnamed;

/** An item of the menu of a picture in a message. */
public class PicMenuItem {
    public String id;
    public String title;
    /** The string id that names the action; the click handlers compare it. */
    public int menuId;
    /** The string id of the text shown. */
    public int titleId;
    /** The icon font's text of the item, if any. */
    public String icon;
    /** Whether the item shows the red point of an entry not yet tried. */
    public boolean showPoint;
    /** What the action works on, such as the text of a recognised code. */
    public Object content;

    public PicMenuItem() {
    }

    public PicMenuItem(int menuId, int titleId) {
        this.menuId = menuId;
        this.resId = menuId;
        this.titleId = titleId;
    }

    public PicMenuItem(int menuId, int titleId, boolean showPoint) {
        this(menuId, titleId);
        this.showPoint = showPoint;
    }

    public PicMenuItem(int menuId, int titleId, String icon, Object content) {
        this(menuId, titleId);
        this.icon = icon;
        this.content = content;
    }
    /** The string id of the action, as the marks menu compares it (the same as menuId). */
    public int resId;
    /** The drawable id of the item's icon, if any. */
    public int iconId;

    public PicMenuItem(int menuId, int titleId, int iconId, boolean showPoint) {
        this(menuId, titleId, showPoint);
        this.iconId = iconId;
    }
}
