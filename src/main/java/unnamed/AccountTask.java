package unnamed;

import com.alibaba.alimei.framework.task.AutoTryTaskPolicy;

/**
 * A task of one mail account, with its retry policy; its context is saved as text while it waits
 * in the queue.
 */
public abstract class AccountTask extends BaseTask {
    public final AutoTryTaskPolicy.AutoTryNetwork network;
    public final AutoTryTaskPolicy.AutoTryFailure failure;
    public String taskContext;
    private long accountId;
    private String accountName;

    public AccountTask() {
        this(0, AutoTryTaskPolicy.AutoTryNetwork.All, AutoTryTaskPolicy.AutoTryFailure.Delete, null);
    }

    public AccountTask(long accountId, AutoTryTaskPolicy.AutoTryNetwork network, AutoTryTaskPolicy.AutoTryFailure failure,
            String accountName) {
        this.accountId = accountId;
        this.network = network;
        this.failure = failure;
        this.accountName = accountName;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getAccountId() {
        return accountId;
    }

    /** Whether the task's account is signed in; a task of no account by name passes on its id alone. */
    public boolean checkAccount() {
        return accountName == null ? accountId != 0 : AccountManager.getInstance().getAccount(accountName) != null;
    }

    public abstract String serializeTaskContext();

    public abstract void unserializeTaskContext(String data);

    public abstract int getMaxTry();

    public abstract AutoTryTaskPolicy.AutoTryFailureHandler getAutoTryFailureHandler();
}
