/*
 * Makes the mail screens' animation resource ids available as int constants in one class.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' animations, by name. */
public final class AnimRes {
    public static final int pop_bottom = R.anim.pop_bottom;

    private AnimRes() {
    }
    public static final int left_in = R.anim.left_in;
    public static final int left_out = R.anim.left_out;
    public static final int right_in = R.anim.right_in;
    public static final int right_out = R.anim.right_out;
}
