package unnamed;

import com.alibaba.android.rimet.R;

/** Animations of the chat screens, under their resource names. */
public final class ChatAnims {
    public static final int slide_in_up = R.anim.slide_in_up;
    public static final int slide_out_down = R.anim.slide_out_down;
    public static final int slide_fade = R.anim.slide_fade;

    private ChatAnims() {
    }
}
