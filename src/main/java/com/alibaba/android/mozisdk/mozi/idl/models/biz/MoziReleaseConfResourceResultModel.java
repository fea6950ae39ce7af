package com.alibaba.android.mozisdk.mozi.idl.models.biz;

import java.io.Serializable;

/** The answer to a release. */
public class MoziReleaseConfResourceResultModel implements Serializable {
    public int code;
}
