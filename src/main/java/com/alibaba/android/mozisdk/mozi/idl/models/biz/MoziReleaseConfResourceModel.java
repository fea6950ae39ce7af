package com.alibaba.android.mozisdk.mozi.idl.models.biz;

import java.io.Serializable;

/** Gives a seat booking back. */
public class MoziReleaseConfResourceModel implements Serializable {
    public String requestId;
    public String licenseSessionId;
}
