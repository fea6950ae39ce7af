package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class CommonStringResources {

    private CommonStringResources() {
    }
    public static final int cancel = R.string.cancel;
}
