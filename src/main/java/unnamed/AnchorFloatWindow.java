package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The anchor's live shrunk to a window over other apps: the camera preview in a small frame. A
 * tap on it goes back to the anchor's page.
 */
public class AnchorFloatWindow {
    private FrameLayout view;
    private FrameLayout previewParent;
    private String cid;
    private String liveUuid;
    private boolean landscape;
    private boolean liveRunning;
    private String stopHint;

    public void create() {
        Context context = AppContextHolder.getInstance().getContext();
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.BLACK);
        previewParent = new FrameLayout(context);
        view.addView(previewParent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLiveInfo(String cid, String liveUuid) {
        this.cid = cid;
        this.liveUuid = liveUuid;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public View getView() {
        return view;
    }

    public ViewGroup getPreviewParent() {
        return previewParent;
    }

    /** Whether the window's live runs on where a tap cannot take the anchor back (it is only stopped then). */
    public boolean isLiveRunning() {
        return liveRunning;
    }

    public String getStopHint() {
        return stopHint;
    }

    /** A small window at the top right, over other apps: 90x160 dp, or 160x90 dp for a landscape live. */
    public WindowManager.LayoutParams getLayoutParams() {
        Context context = AppContextHolder.getInstance().getContext();
        int small = ActivityUtils.dp2px(context, 90f);
        int large = ActivityUtils.dp2px(context, 160f);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                landscape ? large : small, landscape ? small : large,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        return params;
    }

    public void onEnterBackground() {
        if (view != null) {
            view.setKeepScreenOn(false);
        }
    }

    public void onEnterForeground() {
        if (view != null) {
            view.setKeepScreenOn(true);
        }
    }

    public void destroy() {
        if (view != null) {
            view.removeAllViews();
        }
        view = null;
        previewParent = null;
    }
}
