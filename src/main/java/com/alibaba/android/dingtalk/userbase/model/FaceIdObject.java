package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** The user's face-login record: whether face login is switched on. */
public class FaceIdObject implements Serializable {
    public boolean enabled;
}
