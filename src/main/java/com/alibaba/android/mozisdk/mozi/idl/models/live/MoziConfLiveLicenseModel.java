package com.alibaba.android.mozisdk.mozi.idl.models.live;

import java.io.Serializable;

/** What the org's licence allows a live stream: its name shown, a public link, high definition. */
public class MoziConfLiveLicenseModel implements Serializable {
    public String orgName;
    public Boolean enableUrlPublic;
    public Boolean enableConfHighDefinition;
    public Boolean enableLiveHighDefinition;
}
