package com.alibaba.android.mozisdk.mozi.idl.models.biz;

import java.io.Serializable;

/** The licence server's answer to a licence upgrade. */
public class MoziUpgradeLicenseResultModel implements Serializable {
}
