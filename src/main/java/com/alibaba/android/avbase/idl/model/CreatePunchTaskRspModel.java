package com.alibaba.android.avbase.idl.model;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class CreatePunchTaskRspModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
    }
}
