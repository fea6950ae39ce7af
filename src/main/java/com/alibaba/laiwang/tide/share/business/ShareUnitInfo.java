package com.alibaba.laiwang.tide.share.business;

/** How a share target is shown: its icon. */
public class ShareUnitInfo {
    private final int icon;

    public ShareUnitInfo(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
