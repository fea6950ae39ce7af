/*
 * Holds a spacer's or divider's height and four margins as dp integers, filled by
 * RichTextParser.parseStyle. Each value stays 0 when the JSON lacks it, and the getters return the
 * public fields.
 */
package unnamed;

/** Size of a rich text spacer or divider, in dp. */
public class RichTextStyle {
    public int height;
    public int marginTop;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;

    public int getHeight() {
        return height;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }
}
