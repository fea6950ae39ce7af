/*
 * Mirrors the HighLightRangeSeekBar styleable array and the indexes into it of its thumb,
 * maxHeight and progressDrawable attributes.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Styleable attributes of the module's views, under their resource names. */
public final class FlashMinutesStyleables {
    public static final int[] HighLightRangeSeekBar = R.styleable.HighLightRangeSeekBar;
    /**
     * Each index is valid only for a TypedArray that was obtained with the array above.
     */
    public static final int HighLightRangeSeekBar_android_thumb = R.styleable.HighLightRangeSeekBar_android_thumb;
    public static final int HighLightRangeSeekBar_android_maxHeight = R.styleable.HighLightRangeSeekBar_android_maxHeight;
    public static final int HighLightRangeSeekBar_android_progressDrawable = R.styleable.HighLightRangeSeekBar_android_progressDrawable;

    private FlashMinutesStyleables() {
    }
}
