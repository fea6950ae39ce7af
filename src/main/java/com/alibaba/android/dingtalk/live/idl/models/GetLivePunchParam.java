package com.alibaba.android.dingtalk.live.idl.models;

import android.text.TextUtils;

import com.selrovel.idl.Marshal;

/** Wire model of the live service: the request for a live's punch (check-in). */
public class GetLivePunchParam implements Marshal {
    public String liveUuid;

    public boolean isValid() {
        return !TextUtils.isEmpty(liveUuid);
    }

    @Override
    public void decode(int index, Object value) {
    }
}
