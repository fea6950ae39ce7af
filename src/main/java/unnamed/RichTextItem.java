package unnamed;

/**
 * One item of a rich text. Types: 1 text, 2 image, 3 quote, 4 fallback text, 5 top spacer,
 * 6 bottom spacer, 7 divider.
 */
public abstract class RichTextItem {
    public abstract int getType();
}
