/*
 * Answer of OnePunchLiveService.checkAndUpdateFloatingWind; offlineItems holds
 * CheckAndUpdateFloatingWindItem entries, each keyed by uuid.
 */
package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class CheckAndUpdateFloatingWindRspModel implements Marshal {
    public java.util.List<CheckAndUpdateFloatingWindItem> offlineItems;

    @Override
    public void decode(int index, Object value) {
    }
}
