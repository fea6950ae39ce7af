package unnamed;

/** Rich text bottom spacer, sized by its style. */
public class BottomSpacerItem extends RichTextItem {
    public RichTextStyle style;

    public BottomSpacerItem(RichTextStyle style) {
        this.style = style;
    }

    @Override
    public int getType() {
        return 6;
    }

    public RichTextStyle getStyle() {
        return style;
    }
}
