package com.alibaba.lightapp.runtime.plugin.biz;

/** Hears the answer that a page opened for a JS action sends back (e.g. the picked conversation). */
public interface IActionCallback<T> {
    void onReceived(T info);
}
