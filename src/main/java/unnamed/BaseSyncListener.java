package unnamed;

import com.alibaba.wukong.sync.SyncDataHandler;
import com.alibaba.wukong.sync.SyncType;

/** A handler of the conference module's synced models of one business type. */
public abstract class BaseSyncListener<T> extends SyncDataHandler<T> {
    public static final String TOPIC = "conf";

    public BaseSyncListener(int bizType, Class<T> type) {
        super(SyncType.SYNC_A, TOPIC, bizType, type);
    }
}
