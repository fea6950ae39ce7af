/*
 * Holds the app's R.string ids for the conference screens under the resources' own names. They
 * cover the recall text, the focus menu title, the screencast guide, the phone screen-share
 * failure, and the cast-screen icon strings in their on and off forms.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** String ids of the conference screens, under their resource names. */
public final class ConfStringResources {
    private ConfStringResources() {
    }

    public static final int and_conf_video_conference_recall_txt = R.string.and_conf_video_conference_recall_txt;
    public static final int dt_conf_running_focus_menu_title = R.string.dt_conf_running_focus_menu_title;
    public static final int dt_classroom_screencast_guide = R.string.dt_classroom_screencast_guide;
    public static final int dt_conf_start_phone_screenshare_failed = R.string.dt_conf_start_phone_screenshare_failed;
    public static final int XDS_icon_castscreen = R.string.XDS_icon_castscreen;
    public static final int XDS_icon_castscreen_off = R.string.XDS_icon_castscreen_off;
}
