package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' animations, by name. */
public final class AnimRes {
    public static final int pop_bottom = R.anim.pop_bottom;

    private AnimRes() {
    }
}
