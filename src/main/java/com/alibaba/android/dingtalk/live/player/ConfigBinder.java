package com.alibaba.android.dingtalk.live.player;

public class ConfigBinder {
    public static class HardwareDecodeConfig {
        public Object avcDecode;
        public Object hevcDecode;
    }
    public static com.alibaba.android.dingtalk.live.player.ConfigBinder.HardwareDecodeConfig toHardwareDecodeConfig(Object a0) { return null; }
    public static void bind(unnamed.VideoKitConfig a0, Object a1) { }
    public static void applyConfig(unnamed.VideoKitConfig a0, Object a1) { }
}
