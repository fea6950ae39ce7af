package com.alibaba.lightapp.runtime.hpm;

/**
 * The H5 package manager: which offline package (by its app id) serves a page's URL. No offline
 * package is installed in this build, so no URL belongs to one.
 */
public final class HpmAccessor {
    private static final HpmAccessor INSTANCE = new HpmAccessor();

    private HpmAccessor() {
    }

    public static HpmAccessor getInstance() {
        return INSTANCE;
    }

    public String getAppId(String url) {
        return null;
    }
}
