/*
 * A Serializable value holder for one set of sync parameters: server and SDK ids, a list of data
 * types, a unit, a minimum creation time, a failover flag and two business contexts. Fields are
 * public and mutable, and the getters return them as they are, so callers share the stored list
 * and maps. toString prints every field for logging.
 */
package com.alibaba.android.sync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class SyncDataExtend implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = 6388114136851418177L;
    public String serverId;
    public String sdkUuid;
    public ArrayList<Long> dataTypes;
    public String unit;
    /**
     * -1 survives only with the no-arg constructor; the full constructor overwrites it with
     * whatever is passed.
     */
    public long minCreateTime = -1;
    public SyncBizContext bizContext;
    public boolean isFailover = false;
    /**
     * Declared as HashMap rather than Map; HashMap is Serializable, which this Serializable class
     * relies on for the field.
     */
    public HashMap<String, String> localBizContext;
    
    /**
     * Stores the references it is given, not copies, so later changes to the passed list or maps
     * show through this object.
     */
    public SyncDataExtend(long minCreateTime, String unit, ArrayList<Long> dataTypes, boolean isFailover, String sdkUuid,
                          String serverId, SyncBizContext bizContext, HashMap<String, String> localBizContext) {
        this.minCreateTime = minCreateTime;
        this.unit = unit;
        this.dataTypes = dataTypes;
        this.isFailover = isFailover;
        this.sdkUuid = sdkUuid;
        this.serverId = serverId;
        this.bizContext = bizContext;
        this.localBizContext = localBizContext;
    }

    public SyncBizContext getBizContext() {
        return this.bizContext;
    }

    public ArrayList<Long> getDataTypes() {
        return this.dataTypes;
    }
    
    public boolean getIsFailover() {
        return this.isFailover;
    }
    
    public HashMap<String, String> getLocalBizContext() {
        return this.localBizContext;
    }
  
    public long getMinCreateTime() {
        return this.minCreateTime;
    }
    
    public String getSdkUuid() {
        return this.sdkUuid;
    }
    
    public String getServerId() {
        return this.serverId;
    }
    
    public String getUnit() {
        return this.unit;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // dataTypes and localBizContext print through their own toString, so their contents
        // appear; bizContext prints however SyncBizContext defines toString.
        builder.append("SyncDataExtend{").append("minCreateTime=").append(this.minCreateTime)
                .append(",unit=").append(this.unit)
                .append(",dataTypes=").append(this.dataTypes)
                .append(",isFailover=").append(this.isFailover)
                .append(",sdkUuid=").append(this.sdkUuid)
                .append(",serverId=").append(this.serverId)
                .append(",bizContext=").append(this.bizContext)
                .append(",localBizContext=").append(this.localBizContext).append("}");
        return builder.toString();
    }
    
    /**
     * Leaves minCreateTime at -1, isFailover false and every reference field null.
     */
    public SyncDataExtend() {}
}
