package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' arrays, by name. */
public final class ArrayRes {
    public static final int mail_camera = R.array.mail_camera;

    private ArrayRes() {
    }
}
