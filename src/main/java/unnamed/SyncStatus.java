package unnamed;

/** What a sync run found: whether the server holds more, and whether new data arrived. */
public class SyncStatus {
    public boolean hasMore;
    public boolean hasNewData;

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasNewData(boolean hasNewData) {
        this.hasNewData = hasNewData;
    }
}
