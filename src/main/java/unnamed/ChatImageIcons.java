package unnamed;

import com.alibaba.android.rimet.R;

/** The marks laid on chat pictures. */
public final class ChatImageIcons {
    private ChatImageIcons() {
    }

    /** The mark of a long picture. */
    public static int getLongImageIcon() {
        return R.drawable.ic_chat_long_image;
    }
}
