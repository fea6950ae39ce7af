package com.alibaba.android.dingtalk.userbase.model;

/** The industry that a user without an org chose; codes 500 to 599 are education. */
public class IndustryObject {
    public int code;
}
