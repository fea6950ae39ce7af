package com.alibaba.alimei.sdk.datasource;

import com.alibaba.alimei.restfulapi.response.data.itemsupdate.MailsUpdateResult;
import com.alibaba.alimei.sdk.db.mail.entry.MessageSync;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The device's pending mail changes: how often each failed to reach the server; one sent starts afresh. */
public class MessageDatasource {
    private final Map<Long, Integer> failures = new ConcurrentHashMap<>();

    public void handleMessageSyncResult(List<MessageSync> synced, List<MessageSync> failed, MailsUpdateResult result) {
        if (synced != null) {
            for (MessageSync sync : synced) {
                failures.remove(sync.id);
            }
        }
        if (failed != null) {
            for (MessageSync sync : failed) {
                failures.merge(sync.id, 1, Integer::sum);
            }
        }
    }
}
