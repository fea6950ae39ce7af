package unnamed;

import com.alibaba.android.rimet.R;

/** Dialog item lists (string arrays), under their resource names. */
public final class DialogStringIds {
    public static final int copy_to_clipboard = R.array.copy_to_clipboard;

    private DialogStringIds() {
    }
}
