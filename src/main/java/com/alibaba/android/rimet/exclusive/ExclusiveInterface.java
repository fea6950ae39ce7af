package com.alibaba.android.rimet.exclusive;

import unnamed.RealmSupport;
import unnamed.ServiceManager;

/**
 * The exclusive module: whether the app runs as an organisation's exclusive (realm) deployment.
 * The implementation that the app's start registered, else the build's own answer (RealmSupport).
 */
public class ExclusiveInterface {
    private static final ExclusiveInterface DEFAULT = new ExclusiveInterface();

    public static ExclusiveInterface getInstance() {
        ExclusiveInterface impl = ServiceManager.getInstance().getService(ExclusiveInterface.class);
        return impl != null ? impl : DEFAULT;
    }

    public boolean isExclusiveMode() {
        return RealmSupport.isEnabled();
    }
}
