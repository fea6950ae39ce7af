package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the work circle, under their resource names. */
public final class StringResources {
    public static final int dt_back_to_homepage = R.string.dt_back_to_homepage;
    public static final int dt_back_to_org_feed = R.string.dt_back_to_org_feed;
    public static final int dt_circle_title_detail = R.string.dt_circle_title_detail;
    public static final int icon_more = R.string.icon_more;

    private StringResources() {
    }
    public static final int dt_flash_minutes_request_fail = R.string.dt_flash_minutes_request_fail;
    public static final int sure = R.string.sure;
    public static final int please_choose = R.string.please_choose;
    public static final int dt_common_copy_success = R.string.dt_common_copy_success;
}
