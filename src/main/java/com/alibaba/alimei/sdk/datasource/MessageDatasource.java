package com.alibaba.alimei.sdk.datasource;

import com.alibaba.alimei.restfulapi.response.data.itemsupdate.MailsUpdateResult;
import com.alibaba.alimei.sdk.db.mail.entry.MessageSync;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/** The device's pending mail changes: how often each failed to reach the server; one sent starts afresh. */
public class MessageDatasource {
    private final Map<Long, Integer> failures = new ConcurrentHashMap<>();
    private final Map<String, List<MessageSync>> waiting = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    public void handleMessageSyncResult(List<MessageSync> synced, List<MessageSync> failed, MailsUpdateResult result) {
        if (synced != null) {
            for (MessageSync sync : synced) {
                failures.remove(sync.id);
                for (List<MessageSync> list : waiting.values()) {
                    list.remove(sync);
                }
            }
        }
        if (failed != null) {
            for (MessageSync sync : failed) {
                failures.merge(sync.id, 1, Integer::sum);
            }
        }
    }

    /** A change of a mail made on the device, kept until the server has it. */
    public void addWaitingSync(String accountName, MessageSync sync) {
        sync.id = nextId.getAndIncrement();
        waiting.computeIfAbsent(accountName, name -> new CopyOnWriteArrayList<>()).add(sync);
    }

    /** The mailbox's changes not yet on the server, oldest first. */
    public List<MessageSync> queryWaitingSync(String accountName) {
        List<MessageSync> list = accountName == null ? null : waiting.get(accountName);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** How often the change failed to reach the server since it was last sent. */
    public int getFailures(MessageSync sync) {
        Integer count = failures.get(sync.id);
        return count == null ? 0 : count;
    }
}
