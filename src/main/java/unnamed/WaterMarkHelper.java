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
}
