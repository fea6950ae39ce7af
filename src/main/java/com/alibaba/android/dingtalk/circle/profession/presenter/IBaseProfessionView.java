package com.alibaba.android.dingtalk.circle.profession.presenter;

/** A profession-circle view that a presenter answers: it takes answers only while active. */
public interface IBaseProfessionView {
    boolean isActive();
}
