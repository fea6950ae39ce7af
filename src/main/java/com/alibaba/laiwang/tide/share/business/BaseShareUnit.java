package com.alibaba.laiwang.tide.share.business;

/** A share target (an app that content is shared to), with how it is shown. */
public class BaseShareUnit {
    private final ShareUnitInfo mShareUnitInfo;

    public BaseShareUnit(ShareUnitInfo shareUnitInfo) {
        this.mShareUnitInfo = shareUnitInfo;
    }

    public ShareUnitInfo getmShareUnitInfo() {
        return mShareUnitInfo;
    }
}
