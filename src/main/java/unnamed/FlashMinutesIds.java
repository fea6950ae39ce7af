package unnamed;

import com.alibaba.android.rimet.R;

/** Ids of the module's drawable layers, under their resource names. */
public final class FlashMinutesIds {
    public static final int highlightProgress = R.id.highlightProgress;

    private FlashMinutesIds() {
    }
}
