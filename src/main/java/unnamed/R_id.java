package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class R_id {

    private R_id() {
    }
    public static final int tele_invite_container = R.id.tele_invite_container;
    public static final int tele_invite_tab_layout = R.id.tele_invite_tab_layout;
}
