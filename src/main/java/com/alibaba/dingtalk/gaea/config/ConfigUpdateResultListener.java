package com.alibaba.dingtalk.gaea.config;

/** The answer of a write of a user's remote config value. */
public interface ConfigUpdateResultListener {
    void onSuccess();

    void onFail(String errorCode, String errorMsg);
}
