package unnamed;

/** Rich text top spacer, sized by its style. */
public class TopSpacerItem extends RichTextItem {
    public RichTextStyle style;

    public TopSpacerItem(RichTextStyle style) {
        this.style = style;
    }

    @Override
    public int getType() {
        return 5;
    }

    public RichTextStyle getStyle() {
        return style;
    }
}
