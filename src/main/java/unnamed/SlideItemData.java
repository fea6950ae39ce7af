package unnamed;

/** An item of the slide feed, and the kind of page that shows it. */
public interface SlideItemData {
    int getType();
}
