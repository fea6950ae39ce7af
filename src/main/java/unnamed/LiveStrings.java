package unnamed;

import com.alibaba.android.rimet.R;

/** String ids of the live comment list. */
public final class LiveStrings {
    public static final int and_sticky = R.string.and_sticky;

    private LiveStrings() {
    }
}
