/*
 * Base task that sends an account's pending message-sync records to the server one record at a
 * time. execute resets its progress fields, checks the account and asks the subclass for the
 * waiting list. continueSync then takes the next record, runs the subclass's reset and per-record
 * hooks, and calls executeSyncUpdate with a callback. On success, the callback records the result
 * and calls continueSync again until the list is used up. Errors report the current batch as
 * failed and end the chain.
 */
package unnamed;

import com.alibaba.alimei.framework.task.AutoTryTaskPolicy;
import com.alibaba.alimei.restfulapi.exception.NetworkException;
import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.response.data.itemsupdate.MailsUpdateResult;
import com.alibaba.alimei.restfulapi.service.RpcCallback;
import com.alibaba.alimei.sdk.datasource.DatasourceCenter;
import com.alibaba.alimei.sdk.datasource.MailboxDatasource;
import com.alibaba.alimei.sdk.datasource.MessageDatasource;
import com.alibaba.alimei.sdk.db.mail.entry.MessageSync;

import java.util.ArrayList;
import java.util.List;

/**
 * message sync task base
 */
public abstract class MessageSyncTask extends AccountTask {

    public MessageDatasource messageDatasource;

    public List<MessageSync> waitingSyncList = null;
    /**
     * Holds the records of the batch in flight. At most one record is ever added, which matches
     * the initial capacity of 1.
     */
    public ArrayList<MessageSync> currentBatch = new ArrayList<MessageSync>(1);

    /**
     * currentCount counts records confirmed by the server, while currentPosition is the index of
     * the next record to take. They diverge only while a batch is awaiting its reply.
     */
    public int currentCount = 0;
    public int currentPosition = 0;
    public int totalSize = 0;
    public boolean syncFinished = false;

    public MailboxDatasource mailboxDatasource;

    public MessageSyncTask() {
    }

    public MessageSyncTask(String params, long mailAccountId) {
        // Retries on any network type, deletes the task on failure, and allows up to 10 tries
        // (getMaxTry).
        super(mailAccountId, AutoTryTaskPolicy.AutoTryNetwork.All, AutoTryTaskPolicy.AutoTryFailure.Delete, null);
        setAccountId(mailAccountId);
        // The params string is stored as the task context and is passed unchanged to every
        // executeSyncUpdate call.
        taskContext = params;
    }

    @Override
    public String serializeTaskContext() {
        return taskContext;
    }

    @Override
    public void unserializeTaskContext(String data) {
        taskContext = data;
    }

    @Override
    public int getMaxTry() {
        return 10;
    }

    @Override
    public AutoTryTaskPolicy.AutoTryFailureHandler getAutoTryFailureHandler() {
        return null;
    }

    @Override
    public final boolean execute() {
        SyncLogger.i("execute " + getClass().getSimpleName());
        currentPosition = 0;
        currentCount = 0;
        waitingSyncList = null;
        currentBatch = new ArrayList<MessageSync>(1);

        if (!checkAccount()) {
            return false;
        }

        messageDatasource = DatasourceCenter.getMessageDatasource();

        waitingSyncList = getWaitingSyncList();
        // A null or empty list skips all RPC work and returns true.
        if (waitingSyncList != null && waitingSyncList.size() > 0) {
            totalSize = waitingSyncList.size();
            continueSync(new RpcCallback<MailsUpdateResult>() {
                @Override
                public void onPostExecute(MailsUpdateResult result) {
                }

                @Override
                public void onSuccess(MailsUpdateResult result) {
                    // With totalSize 3, each success adds 1 and the chain continues until
                    // currentPosition reaches 3. After the third success currentCount is 3, so
                    // syncFinished becomes true and the working references are dropped.
                    currentCount += currentBatch.size();
                    // A successful batch goes in the first list slot, together with the server
                    // result.
                    messageDatasource.handleMessageSyncResult(currentBatch, null, result);
                    SyncLogger.i("mCurrentCount " + currentCount);

                    if (currentPosition >= totalSize) {
                        messageDatasource = null;
                        waitingSyncList = null;
                        currentBatch = null;
                        if (currentCount >= totalSize) {
                            syncFinished = true;
                        } else {
                            syncFinished = false;
                        }
                    } else {
                        syncFinished = false;
                        continueSync(this);
                    }
                }

                @Override
                public void onServiceException(ServiceException exception) {
                    // A failed batch goes in the second list slot. syncFinished is not changed and
                    // no further record is sent.
                    messageDatasource.handleMessageSyncResult(null, currentBatch, null);
                    SyncLogger.e("sync " + MessageSyncTask.this.getClass().getSimpleName() + " error--->");
                }

                @Override
                public void onNetworkException(NetworkException exception) {
                    messageDatasource.handleMessageSyncResult(null, currentBatch, null);
                    SyncLogger.e("sync " + MessageSyncTask.this.getClass().getSimpleName() + " error--->");
                }
            });
            // This is read as soon as the first continueSync returns. It is true only if every
            // onSuccess has already run by then, that is, if the callbacks completed
            // synchronously.
            return syncFinished;
        }

        SyncLogger.i("no mWaitingSync message list");
        return true;
    }

    public final void continueSync(RpcCallback<MailsUpdateResult> rpcCallback) {
        // The batch is cleared and the subclass parameters are reset before a new record is added,
        // so data from the previous record never leaks into the next request.
        currentBatch.clear();

        resetPreviousSyncParams();

        SyncLogger.i("totalSize " + totalSize + ", currentPosition: " + currentPosition);
        int syncCount = 0;

        for (int i = 0; i < 1; i++) {
            // True when currentPosition has reached totalSize, meaning no record remains.
            if (currentPosition + 1 > totalSize) {
                break;
            }

            MessageSync messageSync = waitingSyncList.get(currentPosition);
            currentBatch.add(messageSync);
            handleSyncUpdateParams(messageSync);
            currentPosition++;
            syncCount++;
        }

        // With nothing taken, no request is made and the callback never fires.
        if (syncCount == 0) {
            SyncLogger.i("exit continueSync");
            return;
        }

        executeSyncUpdate(taskContext, rpcCallback);
    }

    /**
     * Called at the start of every continueSync, before any record is added.
     */
    public abstract void resetPreviousSyncParams();

    public abstract void handleSyncUpdateParams(MessageSync messageSync);

    /**
     * Must report completion through the callback, because only onSuccess advances to the next
     * record.
     */
    public abstract void executeSyncUpdate(String params, RpcCallback<MailsUpdateResult> rpcCallback);

    /**
     * Called once per execute; its size fixes totalSize for that run.
     */
    public abstract List<MessageSync> getWaitingSyncList();
}
