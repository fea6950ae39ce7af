/*
 * Takes batches of card updates from the sync channel and converts them into
 * InteractiveCardUpdateObject. It hands them to the sync data source either right away or, when
 * the debounce flag is on, after merging them. When merging, pendingUpdates keeps the newest
 * version for each card instance. A single delayed task on the main handler takes those entries
 * about one second after the first one arrives. The map and the scheduled flag are shared between
 * the receiving thread and that task, so both are read and written only while holding the
 * pendingUpdates lock.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardUpdateObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncDataHandler;
import com.alibaba.wukong.sync.SyncType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CardFeatureFlags;
import unnamed.CollectionUtils4;
import unnamed.Logger;
import unnamed.MainHandler3;

public class CardUpdateSyncHandler extends SyncDataHandler<InteractiveCardUpdateModel> {
    /**
     * Maps each card instance id to the highest-version update received since the last flush.
     */
    public final HashMap<Long, InteractiveCardUpdateObject> pendingUpdates = new HashMap<>();
    /**
     * True while a flush task is posted and has not yet taken the batch, so at most one task is
     * queued at a time.
     */
    public boolean scheduled = false;
    public final ISyncDataSource dataSource;

    public CardUpdateSyncHandler(ISyncDataSource dataSource) {
        super(SyncType.SYNC_A, "7", 7061, InteractiveCardUpdateModel.class);
        this.dataSource = dataSource;
    }

    @Override
    public void onReceived(List<InteractiveCardUpdateModel> list, SyncAck ack) {
        int size = list == null ? 0 : list.size();
        Logger.d("CardUpdateSyncHandler", "sync update data onReceived, size: ", String.valueOf(size));
        // Acked before any check, as in the create handler, so empty or dropped batches still
        // count as delivered.
        if (ack != null) {
            ack.success();
        }

        if (CollectionUtils4.isEmpty(list)) {
            Logger.d("CardUpdateSyncHandler", "sync update data is null.");
            return;
        }

        if (dataSource == null) {
            Logger.d("CardUpdateSyncHandler", "sync data source is null.");
            return;
        }

        List<InteractiveCardUpdateObject> updateObjectList = InteractiveCardUpdateObject.fromIdl(list);
        if (updateObjectList != null) {
            Logger.d("CardUpdateSyncHandler", "sync update:", updateObjectList.toString());
        }
        final boolean debounceEnabled = CardFeatureFlags.isUpdateDebounceEnabled();
        if (debounceEnabled) {
            // Keep only the newest update per card and flush the batch after a delay.
            synchronized (pendingUpdates) {
                for (final InteractiveCardUpdateObject updateObject : updateObjectList) {
                    final InteractiveCardUpdateObject existingObject = pendingUpdates.get(updateObject.cardInstanceId);
                    // Merge rule with an example: if card 7 is pending at version 3, an update at
                    // version 5 replaces it, while one at version 2 or 3 is dropped. On a tie the
                    // entry already pending is kept.
                    if (existingObject == null || existingObject.version < updateObject.version) {
                        pendingUpdates.put(updateObject.cardInstanceId, updateObject);
                    }
                }
                // Only the first batch after a flush posts a task; later batches just merge into
                // the map until that task runs about 1000 ms later.
                if (!scheduled && !pendingUpdates.isEmpty()) {
                    scheduled = true;
                    MainHandler3.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final ArrayList<InteractiveCardUpdateObject> updates;
                            // The snapshot and clear happen together under the lock, so updates
                            // that arrive while syncUpdate runs go into a new batch and schedule a
                            // new flush.
                            synchronized (pendingUpdates) {
                                updates = new ArrayList<>(pendingUpdates.values());
                                pendingUpdates.clear();
                                scheduled = false;
                            }
                            // Called outside the lock so a slow data source does not block
                            // incoming batches from merging.
                            dataSource.syncUpdate(updates);
                        }
                    }, 1000);
                }
            }
        } else {
            // With debouncing off, every converted update is passed on as received, with no
            // merging by version.
            dataSource.syncUpdate(updateObjectList);
        }
    }
}
