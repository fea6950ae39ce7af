package unnamed;

import com.alibaba.alimei.idl.service.MailServerIService;
import com.alibaba.alimei.restfulapi.exception.ServiceException;
import com.alibaba.alimei.restfulapi.response.data.itemsupdate.MailsUpdateResult;
import com.alibaba.alimei.restfulapi.service.RpcCallback;
import com.alibaba.alimei.sdk.datasource.DatasourceCenter;
import com.alibaba.alimei.sdk.datasource.MessageDatasource;
import com.alibaba.alimei.sdk.db.mail.entry.MessageSync;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the read marks set on the device to the mail server, one mail a call; a mark that the
 * server refuses stays waiting for the next run. The task's context is the mailbox's address.
 */
public class MailReadStatusSyncTask extends MessageSyncTask {
    public static final int SYNC_TYPE_READ = 1;
    private MessageSync pending;

    public MailReadStatusSyncTask(String accountName) {
        super(accountName, 0);
    }

    /** The mailbox must be signed in. */
    @Override
    public boolean checkAccount() {
        return AccountManager.getInstance().getAccount(taskContext) != null;
    }

    @Override
    public void resetPreviousSyncParams() {
        pending = null;
    }

    @Override
    public void handleSyncUpdateParams(MessageSync messageSync) {
        pending = messageSync;
    }

    @Override
    public void executeSyncUpdate(String params, RpcCallback<MailsUpdateResult> rpcCallback) {
        Boolean kept = ServiceLocator.get(MailServerIService.class).markRead(params, pending.serverId, Boolean.valueOf(pending.value));
        if (!Boolean.TRUE.equals(kept)) {
            rpcCallback.onServiceException(new ServiceException("404", "no mail " + pending.serverId));
            return;
        }
        MailsUpdateResult result = new MailsUpdateResult();
        result.updatedIds.add(pending.serverId);
        rpcCallback.onSuccess(result);
        rpcCallback.onPostExecute(result);
    }

    @Override
    public List<MessageSync> getWaitingSyncList() {
        List<MessageSync> marks = new ArrayList<>();
        MessageDatasource datasource = DatasourceCenter.getMessageDatasource();
        // a mark that failed as often as a task may try is given up
        for (MessageSync sync : datasource.queryWaitingSync(taskContext)) {
            if (sync.syncType == SYNC_TYPE_READ && datasource.getFailures(sync) < getMaxTry()) {
                marks.add(sync);
            }
        }
        return marks;
    }
}
