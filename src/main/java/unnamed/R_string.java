package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the conference module's call pages, under their resource names. */
public final class R_string {
    private R_string() {
    }

    public static final int dt_conference_bizcall_name = R.string.dt_conference_bizcall_name;
}
