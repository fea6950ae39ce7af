/*
 * Receives synced conference error pushes and forwards each non-null item to ConfMessageCenter,
 * tagged with the confId given at construction.
 */
package unnamed;

import com.alibaba.android.teleconf.sdk.idl.model.ConfErrorPushModle;
import com.alibaba.android.teleconf.sdk.observers.ConfMessageCenter;
import com.alibaba.wukong.sync.SyncAck;

import java.util.List;

public class ConfErrorPushListener extends BaseSyncListener<ConfErrorPushModle> {

    public int confId;

    public ConfErrorPushListener(int confId) {
        super(confId, ConfErrorPushModle.class);
        this.confId = confId;
    }

    @Override
    public void onReceived(List<ConfErrorPushModle> list, SyncAck syncAck) {
        // The batch is acknowledged before any dispatch, so it counts as received even when the
        // list is null or a dispatch throws.
        syncAck.success();
        if (null != list) {
            for (ConfErrorPushModle confErrorPush : list) {
                if (null != confErrorPush) {
                    ConfMessageCenter.getInstance().dispatchPush(confId, confErrorPush, 0, null);
                }
            }
        }
    }
}
