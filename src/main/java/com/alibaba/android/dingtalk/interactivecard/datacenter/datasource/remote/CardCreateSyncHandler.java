/*
 * Takes batches of newly created cards from the sync channel, converts them from their wire models
 * into InteractiveCardObject, records them in statistics, and passes them to the sync data source
 * to be created.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncDataHandler;
import com.alibaba.wukong.sync.SyncType;

import java.util.List;

import unnamed.DataCenterStatistics;
import unnamed.CollectionUtils4;
import unnamed.Logger;

public class CardCreateSyncHandler extends SyncDataHandler<InteractiveCardModel> {
    public final ISyncDataSource dataSource;

    public CardCreateSyncHandler(ISyncDataSource dataSource) {
        // Registers for sync type SYNC_A with topic "7" and code 7060; the update handler uses
        // code 7061 on the same topic.
        super(SyncType.SYNC_A, "7", 7060, InteractiveCardModel.class);
        this.dataSource = dataSource;
    }

    @Override
    public void onReceived(List<InteractiveCardModel> list, SyncAck ack) {
        Logger.d("CardCreateSyncHandler", "sync create data onReceived, size: ", String.valueOf(list == null ? 0 : list.size()));
        // The ack is sent before any check, so a batch counts as delivered even if it is empty,
        // the data source is null, or the later conversion throws.
        if (ack != null) {
            ack.success();
        }
        if (CollectionUtils4.isEmpty(list)) {
            return;
        }
        if (dataSource == null) {
            Logger.d("CardCreateSyncHandler", "sync data source is null.");
            return;
        }
        final List<InteractiveCardObject> idlList = InteractiveCardObject.fromIdl(list);
        DataCenterStatistics.getInstance().trackSyncedCards(idlList);
        dataSource.syncCreate(idlList);
    }
}
