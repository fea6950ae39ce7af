package com.alibaba.lightapp.runtime.tangle;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.wukong.Callback;

import java.util.Map;

/** The canvas of a picture's collaborative marks, drawn by the mini-app runtime. */
public abstract class ITangleCanvasView extends FrameLayout {
    public ITangleCanvasView(Context context) {
        super(context);
    }

    /** Makes the canvas ready to draw. */
    public abstract void prepare();

    /** Draws the marks of the container; the callback hears whether they could be drawn. */
    public abstract void update(String containerId, Map<String, String> params, Callback<Boolean> callback);
}
