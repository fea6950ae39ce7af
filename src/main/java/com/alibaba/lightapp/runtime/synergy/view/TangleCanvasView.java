package com.alibaba.lightapp.runtime.synergy.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.lightapp.runtime.tangle.ITangleCanvasView;
import com.alibaba.wukong.Callback;

import java.util.Map;

/**
 * The marks canvas that the mini-app runtime draws into a bitmap. Without that runtime it draws
 * nothing: it holds a clear bitmap of the size asked for and refuses the update.
 */
public class TangleCanvasView extends ITangleCanvasView {

    public interface CanvasUpdateListener {
        void onUpdate();
    }

    public Bitmap canvasBitmap;
    public String containerUri;
    public CanvasUpdateListener updateListener;

    public TangleCanvasView(Context context) {
        super(context);
    }

    @Override
    public void prepare() {
    }

    @Override
    public void update(String containerId, Map<String, String> params, Callback<Boolean> callback) {
        containerUri = containerId;
        callback.onException("-1", "mini app runtime unavailable");
    }

    public Bitmap getCanvasBitmap() {
        return canvasBitmap;
    }

    public String getContainerUri() {
        return containerUri;
    }

    public void setCanvasUpdateListener(CanvasUpdateListener listener) {
        updateListener = listener;
    }
}
