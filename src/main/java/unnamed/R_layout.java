package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class R_layout {

    private R_layout() {
    }
    public static final int teleconf_layout_mozi_video_conf_privilege_setting = R.layout.teleconf_layout_mozi_video_conf_privilege_setting;
    public static final int cloud_record_tip_pop_view_layout = R.layout.cloud_record_tip_pop_view_layout;
}
