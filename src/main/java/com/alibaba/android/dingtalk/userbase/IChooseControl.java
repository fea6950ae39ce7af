package com.alibaba.android.dingtalk.userbase;

public class IChooseControl {
    /** A pick of one user in a single-choice page; the choose page that hands the control in acts on it. */
    public void onSingleChoose(com.alibaba.android.dingtalk.userbase.model.UserIdentityObject user) {
    }
}
