package unnamed;

import com.alibaba.alimei.framework.exception.AlimeiSdkException;

/** The event of a favourite sync: state 0 started, 1 done, 2 failed. */
public class FavoriteSyncEvent {
    public final String eventType;
    public final String accountId;
    public int state;
    public AlimeiSdkException error;
    public SyncStatus syncStatus;

    public FavoriteSyncEvent(String eventType, String accountId, int state) {
        this.eventType = eventType;
        this.accountId = accountId;
        this.state = state;
    }
}
