package unnamed;

/** Rich text divider line, sized by its style. */
public class DividerItem extends RichTextItem {
    public RichTextStyle style;

    public DividerItem(RichTextStyle style) {
        this.style = style;
    }

    @Override
    public int getType() {
        return 7;
    }

    public RichTextStyle getStyle() {
        return style;
    }
}
