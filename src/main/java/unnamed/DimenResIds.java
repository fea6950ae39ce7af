package unnamed;

import com.alibaba.android.rimet.R;

/** Dimension resource ids of the conference module, under their resource names. */
public final class DimenResIds {

    private DimenResIds() {
    }
    public static final int dp2 = R.dimen.dp2;
    public static final int dp6 = R.dimen.dp6;
    public static final int dp10 = R.dimen.dp10;
    public static final int dp16 = R.dimen.dp16;
}
