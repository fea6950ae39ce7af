package com.alibaba.android.dingtalk.live.util;

public class ColorPickerUtils {
    public interface IBackGroundColorCallback {
        void onColorGet(int backGroundColor);
    }
    public static Object pickBackgroundColor(com.alibaba.android.dingtalk.videokit.base.IVideoKit a0, com.alibaba.android.dingtalk.live.util.ColorPickerUtils.IBackGroundColorCallback a1) { return null; }
}
