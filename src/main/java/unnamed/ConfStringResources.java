package unnamed;

import com.alibaba.android.rimet.R;

/** String ids of the conference screens, under their resource names. */
public final class ConfStringResources {
    private ConfStringResources() {
    }

    public static final int and_conf_video_conference_recall_txt = R.string.and_conf_video_conference_recall_txt;
    public static final int dt_conf_running_focus_menu_title = R.string.dt_conf_running_focus_menu_title;
}
