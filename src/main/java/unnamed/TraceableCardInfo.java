package unnamed;

/** A card info that carries a log tracker for its search result. */
public interface TraceableCardInfo {
    LogTracker getLogTracker();
}
