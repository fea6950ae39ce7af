package unnamed;

import com.alibaba.android.rimet.R;

/** String ids of the user module, under their resource names. */
public final class StringIds {
    public static final int not_invitation_text_moblie = R.string.not_invitation_text_moblie;
    public static final int not_invitation_text_tips = R.string.not_invitation_text_tips;

    private StringIds() {
    }
}
