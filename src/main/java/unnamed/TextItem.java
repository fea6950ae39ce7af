package unnamed;

import java.util.List;

/** Rich text paragraph: runs of plain text, @mentions and links. */
public class TextItem extends RichTextItem {
    public static final int RUN_TEXT = 0;
    public static final int RUN_AT = 1;
    public static final int RUN_LINK = 2;

    public List<Run> runs;

    public TextItem(List<Run> runs) {
        this.runs = runs;
    }

    @Override
    public int getType() {
        return 1;
    }

    /** A run: its kind, its text, and the user id (@) or url (link) it points at. */
    public static class Run {
        public int kind;
        public String text;
        public String target;

        public Run(int kind, String text, String target) {
            this.kind = kind;
            this.text = text;
            this.target = target;
        }
    }
}
