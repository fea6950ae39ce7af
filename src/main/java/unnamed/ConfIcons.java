package unnamed;

import com.alibaba.android.rimet.R;

/** Icons of the meeting's member list, under their resource names. */
public final class ConfIcons {
    private ConfIcons() {
    }

    public static final int icon_hands_up = R.drawable.icon_hands_up;
    public static final int icon_leave = R.drawable.icon_leave;
}
