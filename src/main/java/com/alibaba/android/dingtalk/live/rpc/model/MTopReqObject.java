package com.alibaba.android.dingtalk.live.rpc.model;

import com.google.gson.Gson;

/** A generic MTop request, sent as JSON through the tunnel service. */
public class MTopReqObject {
    public static String toJson(MTopReqObject reqObject) {
        return new Gson().toJson(reqObject);
    }
}
