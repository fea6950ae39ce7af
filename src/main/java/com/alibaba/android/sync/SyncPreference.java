/*
 * A mutable bag of sync settings: a local path, an encryption key, raw syncInfo bytes, thread
 * counts, a cache limit, a timeout, a filter switch and discard retry settings. The field
 * initializers give defaults that only the no-arg constructor keeps, because the full constructor
 * replaces every field. Getters return fields directly, including the syncInfo array.
 */
package com.alibaba.android.sync;

public final class SyncPreference {
    public String localPath;
    public String encryptKey;
    public byte[] syncInfo;
    /**
     * Defaults are 4 maximum and 2 normal distribute threads; nothing here checks that
     * distributeThreadCount stays at or below distributeMaxThreadCount.
     */
    public int distributeMaxThreadCount = 4;
    public int distributeThreadCount = 2;
    public int maxOrphanDataCacheCount = 100;
    public int delayInertTimeout = 100;
    public String sdkUuid;
    public boolean enableFilter = false;
    /**
     * The defaults of 10 retries and a delay of 2000 apply only with the no-arg constructor.
     */
    public int discardMaxRetryCount = 10;
    public int discardDelayTime = 2000;
    
    /**
     * All eleven parameters are positional, in field order, so adjacent ints such as
     * distributeMaxThreadCount and distributeThreadCount can be swapped without a compile error.
     */
    public SyncPreference(String localPath, String encryptKey, byte[] syncInfo, int distributeMaxThreadCount,
                          int distributeThreadCount, int maxOrphanDataCacheCount, int delayInertTimeout,
                          String sdkUuid, boolean enableFilter, int discardMaxRetryCount, int discardDelayTime) {
        this.localPath = localPath;
        this.encryptKey = encryptKey;
        this.syncInfo = syncInfo;
        this.distributeMaxThreadCount = distributeMaxThreadCount;
        this.distributeThreadCount = distributeThreadCount;
        this.maxOrphanDataCacheCount = maxOrphanDataCacheCount;
        this.delayInertTimeout = delayInertTimeout;
        this.sdkUuid = sdkUuid;
        this.enableFilter = enableFilter;
        this.discardMaxRetryCount = discardMaxRetryCount;
        this.discardDelayTime = discardDelayTime;
    }
    
    public int getDelayInertTimeout() {
        return this.delayInertTimeout;
    }

    public int getDiscardDelayTime() {
        return this.discardDelayTime;
    }
    
    public int getDiscardMaxRetryCount() {
        return this.discardMaxRetryCount;
    }
    
    public int getDistributeMaxThreadCount() {
        return this.distributeMaxThreadCount;
    }
    
    public int getDistributeThreadCount() {
        return this.distributeThreadCount;
    }
    
    public boolean getEnableFilter() {
        return this.enableFilter;
    }
    
    public String getEncryptKey() {
        return this.encryptKey;
    }
    
    public String getLocalPath() {
        return this.localPath;
    }

    public int getMaxOrphanDataCacheCount() {
        return this.maxOrphanDataCacheCount;
    }
    
    public String getSdkUuid() {
        return this.sdkUuid;
    }
    
    /**
     * Returns the stored array itself, so writes by the caller change this preference's bytes.
     */
    public byte[] getSyncInfo() {
        return this.syncInfo;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The output includes encryptKey verbatim, while syncInfo prints as the array's type and
        // identity hash rather than its bytes, because arrays do not override toString.
        builder.append("SyncPreference{").append("localPath=").append(this.localPath)
                .append(",encryptKey=").append(this.encryptKey)
                .append(",syncInfo=").append(this.syncInfo)
                .append(",distributeMaxThreadCount=").append(this.distributeMaxThreadCount)
                .append(",distributeThreadCount=").append(this.distributeThreadCount)
                .append(",maxOrphanDataCacheCount=").append(this.maxOrphanDataCacheCount)
                .append(",delayInertTimeout=").append(this.delayInertTimeout)
                .append(",sdkUuid=").append(this.sdkUuid)
                .append(",enableFilter=").append(this.enableFilter)
                .append(",discardMaxRetryCount=").append(this.discardMaxRetryCount)
                .append(",discardDelayTime=").append(this.discardDelayTime).append("}");
        return builder.toString();
    }
    
    /**
     * Keeps every field initializer default; localPath, encryptKey, sdkUuid and syncInfo stay
     * null.
     */
    public SyncPreference() {}
}
