package unnamed;

/**
 * A push of the server to a live's anchor: 10001 the live's status changed, 40000 the live will be
 * stopped (commerce limit), 40001 the watch limit is near, 40002 an action tip (free time left).
 */
public class LiveAnchorPush {
    public String liveUuid;
    public int type;
    public LiveStatusChangeObject statusChange;
    public LiveStopHintData liveStopHint;
    public WatchLimitHintData watchLimitHint;
    public ActionTipObject actionTip;
}
