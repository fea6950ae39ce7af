package unnamed;

/** Text of a rich text fallback item. */
public class FallbackContent {
    public String text;

    public FallbackContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
