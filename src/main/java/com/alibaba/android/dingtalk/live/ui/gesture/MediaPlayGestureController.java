package com.alibaba.android.dingtalk.live.ui.gesture;

import android.view.TextureView;

/** The gestures over a player: double tap, zoom and move, long press and the side swipes. */
public final class MediaPlayGestureController {
    private MediaPlayGestureController() {
    }

    public interface IDoubleTapListener {
        /** True when the tap is taken. */
        boolean onDoubleTap();
    }

    public interface ITransformListener {
        void onReset();

        void onTransform();
    }

    public interface IAdjustListener {
        void longPress(boolean isLongPress);

        void updateBrightness(int brightness);

        void updateVideoProgress(long currentPosition, long totalDuration);

        void updateVolume(int volume);
    }

    /** Puts a zoomed or moved video view back to its own size and place. */
    public static void resetTextureView(TextureView view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }
}
