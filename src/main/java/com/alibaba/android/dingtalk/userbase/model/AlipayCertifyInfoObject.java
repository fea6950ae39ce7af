package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** Whether the user's real name is certified, and the certified name. */
public class AlipayCertifyInfoObject implements Serializable {
    public boolean isCertified;
    public String certName;
}
