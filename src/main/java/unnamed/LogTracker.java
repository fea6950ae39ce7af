package unnamed;

/** Ties a card's logs to the search that showed it (the search's log uuid). */
public class LogTracker {
    private String logUuid;

    public void setLogUuid(String logUuid) {
        this.logUuid = logUuid;
    }
}
