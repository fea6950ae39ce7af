/*
 * Request that sets a live's interaction settings: the live's uuid plus the LiveInteractionSetting
 * flags to apply.
 */
package com.alibaba.android.dingtalk.live.idl.models;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class SetLiveInteractionSettingReqModel implements Marshal {
    public String uuid;


    @Override
    public void decode(int index, Object value) {
    }
    public LiveInteractionSetting liveInteractionSetting;
}
