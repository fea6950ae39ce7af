package com.alibaba.android.dingtalk.extension.api;

/** The answer of an open API call: its result (a map of values, or a flag). */
public class ApiResponse {
    public final Object result;

    public ApiResponse(Object result) {
        this.result = result;
    }
}
