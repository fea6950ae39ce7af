package com.alibaba.android.dingtalk.live.util;

import android.graphics.Color;
import android.view.View;
import android.graphics.drawable.ColorDrawable;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;

/**
 * The background colour behind the video: the colour of the player's view. Reading the colour of
 * the frames themselves is the renderer's, which this build stands in for, so a view without a
 * colour gives black.
 */
public final class ColorPickerUtils {
    public interface IBackGroundColorCallback {
        void onColorGet(int backGroundColor);
    }

    private ColorPickerUtils() {
    }

    public static void pickBackgroundColor(IVideoKit videoKit, IBackGroundColorCallback callback) {
        int color = Color.BLACK;
        View view = videoKit == null ? null : videoKit.getView();
        if (view != null && view.getBackground() instanceof ColorDrawable) {
            color = ((ColorDrawable) view.getBackground()).getColor();
        }
        if (callback != null) {
            callback.onColorGet(color);
        }
    }
}
