package com.alibaba.android.dingtalk.videokit.base.sdk;

/** The control bar of a video kit, made by VideoKitInterface.createPlayerController. */
public abstract class BasePlayerController {
    /** Told when the control bar's full-screen button asks to change the screen; true when it handled the change. */
    public interface ToggleScreenListener {
        boolean toFullScreen();

        boolean toNormalScreen();
    }
}
