package unnamed;

/** How many results a section showed for a keyword. */
public class SearchReportItem {
    public final int position;
    public final String keyword;
    public final int count;

    public SearchReportItem(int position, String keyword, int count) {
        this.position = position;
        this.keyword = keyword;
        this.count = count;
    }
}
