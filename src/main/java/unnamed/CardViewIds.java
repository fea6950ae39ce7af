package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the IM screens, under their resource names. */
public final class CardViewIds {
    public static final int root_view = R.id.root_view;

    private CardViewIds() {
    }
}
