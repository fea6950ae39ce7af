package com.alibaba.dingtalk.flutterinterface;

/** Hears that a Flutter page could not be opened. */
public interface FlutterFailBack {
    void onFailBack(String code, String reason);
}
