package unnamed;

/** Rich text quote: a bar beside the quoted items. */
public class QuoteItem extends RichTextItem {
    public QuoteContent data;

    public QuoteItem(QuoteContent data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return 3;
    }

    public Object getData() {
        return data;
    }
}
