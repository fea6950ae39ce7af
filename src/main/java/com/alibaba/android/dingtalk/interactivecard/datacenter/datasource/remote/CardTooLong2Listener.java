/*
 * Recovers cards after the sync channel reports a too-long-2 event. It loads a value from the
 * local data center and uses it as the starting cursor. It then pulls cards over RPC page by page,
 * moving the cursor forward each time. The sync ack is marked successful when paging ends or hits
 * the page cap, and marked failed on an RPC error or a null result. The cursor and page index are
 * instance fields shared across callbacks and reset between runs.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardListObject;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncEventListener;

import unnamed.DataCenterStatistics;
import unnamed.InteractiveCardDataCenter;
import unnamed.Logger;
import unnamed.NumberParser;

public class CardTooLong2Listener implements SyncEventListener {
    public final IRpcDataSource rpcDataSource;
    /**
     * Set from each page's result but never read back before it is overwritten.
     */
    public boolean hasMore = true;
    /**
     * Not reset after a run, so a later run whose local load fails starts again from the last
     * cursor reached, or from 0 on first use.
     */
    public long cursor;
    /**
     * Counts pages that reported more data in the current run; it is reset to 0 on every exit
     * path.
     */
    public int index;

    public CardTooLong2Listener(IRpcDataSource dataSource) {
        this.rpcDataSource = dataSource;
    }

    @Override
    public void onTooLong2(final SyncAck syncAck) {
        Logger.d("CardTooLong2Listener", "card occur too long two.");
        InteractiveCardDataCenter.getInstance().loadAllCardIds(new Callback<Long>() {
            @Override
            public void onSuccess(Long result) {
                // The loaded value becomes the cursor for the first RPC page.
                cursor = NumberParser.toLong(result);
                Logger.d("CardTooLong2Listener", "local cards max version: ", String.valueOf(cursor));
                pullCards(syncAck);
            }

            @Override
            public void onFail(String message, String stackTrace) {
                // Paging still goes ahead, starting from the cursor's current value.
                Logger.d("CardTooLong2Listener", "card occur too long two, get max version fail");
                pullCards(syncAck);
            }
        });
    }

    // Pages through the cards over RPC, giving up after five consecutive pages.
    public final synchronized void pullCards(final SyncAck syncAck) {
        // index is checked before each request and goes up only after a page reports hasMore.
        // Example: pages fetched at index 0 through 4 all say hasMore, index reaches 5, and the
        // sixth call stops. That makes at most five requests, and the ack is still marked
        // successful even though more data remains.
        if (index >= 5) {
            Logger.d("CardTooLong2Listener", "pull rpc over max times.");
            DataCenterStatistics.getInstance().trackPullCount(index);
            if (syncAck != null) {
                syncAck.success();
            }
            index = 0;
            return;
        }
        // Each call sends one request. The next page is requested from inside the success
        // callback, so pages are fetched one after another, never in parallel.
        rpcDataSource.listMyInteractiveCards(cursor, new Callback<InteractiveCardListObject>() {
            @Override
            public void onSuccess(InteractiveCardListObject result) {
                if (result == null) {
                    if (syncAck != null) {
                        syncAck.failed("listMyInteractiveCards get list object is null");
                    }
                    Logger.d("CardTooLong2Listener", "listMyInteractiveCards result is null!!!");
                    index = 0;
                    return;
                }
                DataCenterStatistics.getInstance().trackSyncedCards(result.cardList);
                hasMore = result.hasMore;
                cursor = result.nextCursor;
                Logger.d("CardTooLong2Listener", "pull, size:", String.valueOf(result.cardList.size()), ", cursor:", String.valueOf(cursor));
                if (hasMore) {
                    index++;
                    pullCards(syncAck);
                } else {
                    DataCenterStatistics.getInstance().trackPullCount(index);
                    if (syncAck != null) {
                        Logger.d("CardTooLong2Listener", "card too long two success, index:", String.valueOf(index));
                        syncAck.success();
                    }
                    index = 0;
                }
            }

            @Override
            public void onFail(final String message, String stackTrace) {
                if (syncAck != null) {
                    syncAck.failed("listMyInteractiveCards error.");
                }
                // Resetting index means the next too-long-2 event gets its own fresh cap of five
                // pages.
                index = 0;
                Logger.d("CardTooLong2Listener", "card too long two fail, code:", message, ", msg:", stackTrace);
            }
        });
    }

}
