package com.alibaba.lightapp.runtime.ariver.instance;

import com.alibaba.lightapp.runtime.miniapp.IMiniAppInstance;

import unnamed.NuvaHomeHost;

/** A mini app run by the Ariver kernel, and the home container it runs in. */
public class TheOneAppInstance implements IMiniAppInstance {
    private NuvaHomeHost nuvaProvider;

    public void setNuvaProvider(NuvaHomeHost provider) {
        nuvaProvider = provider;
    }
}
