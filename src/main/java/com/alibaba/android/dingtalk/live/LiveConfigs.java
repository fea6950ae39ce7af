package com.alibaba.android.dingtalk.live;

/** Settings of the live being played that outlive its views: reset when the live is left. */
public class LiveConfigs {
    public static final LiveConfigs INSTANCE = new LiveConfigs();

    private boolean allowBackgroundPlay;

    public static void reset() {
        INSTANCE.allowBackgroundPlay = false;
    }

    public boolean isAllowBackgroundPlay() {
        return allowBackgroundPlay;
    }

    public void setAllowBackgroundPlay(boolean allowBackgroundPlay) {
        this.allowBackgroundPlay = allowBackgroundPlay;
    }

    private boolean allowPlayWithMobile;

    public boolean getAllowPlayWithMobile() {
        return allowPlayWithMobile;
    }
}
