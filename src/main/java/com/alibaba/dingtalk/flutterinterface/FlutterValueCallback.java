package com.alibaba.dingtalk.flutterinterface;

/** Takes a value that the Flutter module hands back later. */
public interface FlutterValueCallback<T> {
    void getValue(T value);
}
