package com.alibaba.alimei.sdk.api;

import com.alibaba.alimei.framework.SDKListener;

/** The mail SDK's settings of an account. */
public interface SettingApi {
    /** How the mail list shows: 0 as conversations, 1 as single mails. */
    int getShownType();

    void setShownType(int shownType, SDKListener<Boolean> listener);
}
