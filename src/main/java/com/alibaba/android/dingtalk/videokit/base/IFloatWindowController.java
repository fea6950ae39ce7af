package com.alibaba.android.dingtalk.videokit.base;

/** Shows a player in a float window, made by VideoKitInterface.createFloatWindowController. */
public interface IFloatWindowController {
    enum FloatWindowType {
    }
}
