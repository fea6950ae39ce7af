package com.alibaba.laiwang.xpn.utils;

/** The maker's system on the device (the app's RomUtils, as the push SDK asks it). */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isHuaweiRom() {
        return unnamed.RomUtils.isHuawei();
    }

    public static boolean isXiaomiRom() {
        return unnamed.RomUtils.isXiaomiRom();
    }
}
