package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class TeleconfLayoutResources {

    private TeleconfLayoutResources() {
    }
    public static final int activity_teleconf_permission_grant = R.layout.activity_teleconf_permission_grant;
    public static final int activity_teleconf_record_detail_v2 = R.layout.activity_teleconf_record_detail_v2;
}
