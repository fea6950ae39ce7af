package unnamed;

/** A screen of results that the user scrolled to, in a section. */
public class SearchPageReportItem {
    public final int position;
    public final String keyword;
    public final int requestCount;

    public SearchPageReportItem(int position, String keyword, int requestCount) {
        this.position = position;
        this.keyword = keyword;
        this.requestCount = requestCount;
    }
}
