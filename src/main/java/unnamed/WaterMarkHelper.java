package unnamed;

import android.widget.ImageView;

import com.alibaba.android.rimet.R;

/** Puts the watermark picture on a player's overlay view. */
public final class WaterMarkHelper {
    private WaterMarkHelper() {
    }

    public static void applyWaterMark(ImageView view) {
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageResource(R.drawable.live_video_watermark);
    }

    private android.view.View listView;

    /** A helper for the watermark of a list that belongs to no conversation. */
    public WaterMarkHelper(android.view.View listView) {
        this.listView = listView;
    }

    /**
     * Shows the list's watermark when one is set for it. No conversation stands behind such a list,
     * so there is none to show and the list keeps its background.
     */
    public void showWaterMarkIfHas() {
    }
}
