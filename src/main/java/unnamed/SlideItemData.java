package unnamed;

/** An item of the slide feed. */
public interface SlideItemData {
}
