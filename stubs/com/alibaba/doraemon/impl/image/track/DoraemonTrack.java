// Stand-in for the base framework's image tracking (outside code): how many avatars the splash
// screen preloads, which the app sets.
package com.alibaba.doraemon.impl.image.track;

public final class DoraemonTrack {
    public static int sSplashAvatarPreLoadNum;

    private DoraemonTrack() {
    }
}
