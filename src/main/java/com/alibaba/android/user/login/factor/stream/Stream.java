package com.alibaba.android.user.login.factor.stream;

import android.app.Activity;

import unnamed.ReportingTask;

/** A flow of sign-in steps: each step hands on its data, its error, or the next step. */
public interface Stream<Q> {
    void emit(Q data);

    void error(String errorCode, String errorMsg);

    void next(Activity activity, ReportingTask task);
}
