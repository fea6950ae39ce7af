package com.alibaba.android.dingtalk.videokit.base.sdk;

/** The control bar of a video kit, made by VideoKitInterface.createPlayerController. */
public abstract class BasePlayerController {
    /** Told when the control bar's full-screen button asks to change the screen; true when it handled the change. */
    public interface ToggleScreenListener {
        boolean toFullScreen();

        boolean toNormalScreen();
    }

    /** Told of the position (milliseconds) while the media plays. */
    public interface PlayProgressListener {
        void onProgress(int currentPosition);
    }

    protected PlayProgressListener playProgressListener;
    protected unnamed.BasePlayerController2 controllerHolder;
    protected ToggleScreenListener toggleScreenListener;
    protected int controllerType;

    public void setPlayProgressListener(PlayProgressListener listener) {
        this.playProgressListener = listener;
    }

    /** The views this controller drives; a new holder replaces the one before it. */
    public void setControllerHolder(unnamed.BasePlayerController2 holder) {
        this.controllerHolder = holder;
    }

    public void setControllerType(int controllerType) {
        this.controllerType = controllerType;
    }

    public void setToggleScreenListener(ToggleScreenListener listener) {
        this.toggleScreenListener = listener;
    }

    /** The control bar's view, null while no holder is set. */
    public android.view.View getControllerView() {
        return controllerHolder == null ? null : controllerHolder.getControllerView();
    }

    public void release() {
        controllerHolder = null;
        playProgressListener = null;
    }
}
