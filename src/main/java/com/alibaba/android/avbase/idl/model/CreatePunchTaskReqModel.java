package com.alibaba.android.avbase.idl.model;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class CreatePunchTaskReqModel implements Marshal {
    public String roomId;


    @Override
    public void decode(int index, Object value) {
    }
}
