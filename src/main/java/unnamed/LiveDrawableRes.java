/*
 * Re-exports drawable resource ids from the app's R class as constants under the same names, so
 * live code refers to them through one place.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/**
 * The class cannot be instantiated; its fields are ids to resolve through the resources, not
 * drawables.
 */
public final class LiveDrawableRes {
    /**
     * Each constant holds the id of the drawable with the same name, so renaming or removing a
     * drawable requires the same change here.
     */
    public static final int notification_icon_small = R.drawable.notification_icon_small;
    public static final int notification_icon_big = R.drawable.notification_icon_big;

    private LiveDrawableRes() {
    }
    public static final int bg_link_mic_operate_btn_white = R.drawable.bg_link_mic_operate_btn_white;
    public static final int bg_link_mic_operate_btn_black = R.drawable.bg_link_mic_operate_btn_black;
    public static final int live_bg_anchor_live_status_reconnect = R.drawable.live_bg_anchor_live_status_reconnect;
    public static final int live_bg_tag_notice = R.drawable.live_bg_tag_notice;
    public static final int live_icon_barrage_off = R.drawable.live_icon_barrage_off;
    public static final int live_icon_barrage_on = R.drawable.live_icon_barrage_on;
    public static final int live_icon_camera_off = R.drawable.live_icon_camera_off;
    public static final int live_icon_camera_open = R.drawable.live_icon_camera_open;
    public static final int selector_replay_item_watched = R.drawable.selector_replay_item_watched;
    public static final int selector_replay_item_no_watched = R.drawable.selector_replay_item_no_watched;
    public static final int live_bg_tag_live = R.drawable.live_bg_tag_live;
    public static final int avsdk_video_btn_pause = R.drawable.avsdk_video_btn_pause;
    public static final int avsdk_video_btn_start = R.drawable.avsdk_video_btn_start;
    public static final int bg_live_barrage_new_msg_btn = R.drawable.bg_live_barrage_new_msg_btn;
}
