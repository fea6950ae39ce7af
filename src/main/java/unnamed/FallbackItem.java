package unnamed;

/** Rich text line shown in place of content this version can't show. */
public class FallbackItem extends RichTextItem {
    public FallbackContent data;

    public FallbackItem(FallbackContent data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return 4;
    }

    public FallbackContent getData() {
        return data;
    }
}
