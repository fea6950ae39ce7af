package unnamed;

/** An item of a mail menu: its id, icon, title, whether it can be chosen, and a tag the caller reads back. */
public class MenuItemModel {
    public int id;
    public int iconRes;
    public String title;
    public boolean enabled;
    public Object tag;

    public static MenuItemModel create(int id, int iconRes, String title, boolean enabled, Object tag) {
        MenuItemModel item = new MenuItemModel();
        item.id = id;
        item.iconRes = iconRes;
        item.title = title;
        item.enabled = enabled;
        item.tag = tag;
        return item;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }
}
