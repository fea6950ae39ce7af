package unnamed;

import com.alibaba.android.rimet.R;

/** Themes of the IM screens, under their resource names. */
public final class ThemeRes {
    public static final int ChatMsgActivityThemeWhite = R.style.ChatMsgActivityThemeWhite;

    private ThemeRes() {
    }
}
