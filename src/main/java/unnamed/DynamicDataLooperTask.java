/*
 * Holds one card's polling state, filled in through its setters, and gates each run on a clock
 * check. isAllowRun decides whether run may fire. run stamps the time and hands key, cardId,
 * cardVersion and request to the repository's enqueueUpdate. The key given to setKey also serves
 * as the task's unique key.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.android.dingtalk.interactivecard.datacenter.LooperTask;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.DynamicDataSourceRepository;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;

/** Polls a card's dynamic data: asks the repository for it again once the pull interval has passed. */
public class DynamicDataLooperTask extends LooperTask {
    private long cardId;
    private long cardVersion;
    private long dynamicVersion;
    private CardRequestObject request;
    private String key;
    private DynamicDataPullConfigObject pullConfig;
    private DynamicDataSourceRepository repository;
    /**
     * Zero until the first run, so the first check passes as soon as repository and request are
     * set; measured on SystemClock.elapsedRealtime, which counts from boot and is not moved by
     * wall-clock changes.
     */
    private long lastRunTime;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public void setCardVersion(long cardVersion) {
        this.cardVersion = cardVersion;
    }

    public void setDynamicVersion(long dynamicVersion) {
        this.dynamicVersion = dynamicVersion;
    }

    public void setRequest(CardRequestObject request) {
        this.request = request;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPullConfig(DynamicDataPullConfigObject pullConfig) {
        this.pullConfig = pullConfig;
    }

    public void setRepository(DynamicDataSourceRepository repository) {
        this.repository = repository;
    }

    @Override
    public String getUniqueKey() {
        return key;
    }

    /** Once per pull interval, and only with a repository and a request to ask with. */
    @Override
    public boolean isAllowRun() {
        // With no pull config the interval is zero, so every check passes. The interval is
        // compared in milliseconds: with interval 30000 and the last run at 100000, a check at
        // 120000 gives 20000 and fails, one at 130000 passes.
        long interval = pullConfig == null ? 0 : pullConfig.pullInterval;
        return repository != null && request != null
                && (lastRunTime == 0 || SystemClock.elapsedRealtime() - lastRunTime >= interval);
    }

    @Override
    public void run() {
        // Stamped before enqueueing, so the next interval counts from the start of this run;
        // repository is used unchecked, so run relies on isAllowRun having passed.
        lastRunTime = SystemClock.elapsedRealtime();
        repository.enqueueUpdate(key, cardId, cardVersion, request);
    }
}
