package unnamed;

import com.alibaba.android.rimet.R;

/** Icons of the chat's message rows, under their resource names. */
public final class ImChatCardDrawables {

    private ImChatCardDrawables() {
    }
    public static final int bg_corner_8_white1 = R.drawable.bg_corner_8_white1;
    public static final int bg_corner_8_hard = R.drawable.bg_corner_8_hard;
    public static final int im_bg_gray_coner_8 = R.drawable.im_bg_gray_coner_8;
}
