package com.alibaba.android.mozisdk.mozi.idl.models;

import java.io.Serializable;

/** A user in a meeting request. */
public class MoziConfUserModel implements Serializable {
    public String userId;
}
