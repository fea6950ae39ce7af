package com.alibaba.android.rimet.realm.strategy;

/** Answers whether an enterprise-realm strategy stops an action. */
public interface InterceptListener {
    void onInterceptResult(boolean intercepted);
}
