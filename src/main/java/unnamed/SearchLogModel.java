package unnamed;

/** The log of a section's search: its conditions, its keyword and the query's id. */
public class SearchLogModel {
    public final SearchCondition condition;
    public final String keyword;
    public final String uuid;

    public SearchLogModel(SearchCondition condition, String keyword, String uuid) {
        this.condition = condition;
        this.keyword = keyword;
        this.uuid = uuid;
    }
}
