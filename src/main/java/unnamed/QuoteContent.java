package unnamed;

import java.util.List;

/** The items inside a rich text quote. */
public class QuoteContent {
    public List<RichTextItem> items;

    public QuoteContent(List<RichTextItem> items) {
        this.items = items;
    }

    public List<RichTextItem> getItems() {
        return items;
    }
}
