package com.alibaba.android.dingtalk.live.idl.models;

import java.util.List;

import com.selrovel.idl.Marshal;

/** Wire model of the live service. */
public class CheckAndUpdateFloatingWindReqModel implements Marshal {
    public List<Object> items;


    @Override
    public void decode(int index, Object value) {
    }
}
