package unnamed;

/** An item of the menu of a picture in a message. */
public class PicMenuItem {
    public String id;
    public String title;
}
