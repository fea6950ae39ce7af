/*
 * Gives the photo kit's string resource ids under their R.string names. Each field is an int id
 * copied from the generated R class, so it always equals that field. It becomes text only through
 * getString or setText(int).
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The photo kit's strings, by name. */
public final class StringIds2 {
    public static final int dt_picker_video_duration_AT_over_msg = R.string.dt_picker_video_duration_AT_over_msg;
    public static final int choose_picture_reach_max = R.string.choose_picture_reach_max;
    public static final int origin_pic_choose = R.string.origin_pic_choose;
    public static final int dt_accessibility_selected = R.string.dt_accessibility_selected;
    public static final int dt_accessibility_unselected = R.string.dt_accessibility_unselected;

    /**
     * The private constructor only blocks instantiation. The static fields before and after it
     * load together, in source order, the first time the class is used.
     */
    private StringIds2() {
    }
    /**
     * chat_all_pics, chat_all_pics_and_videos and chat_all_videos are three distinct resources
     * with three ids, and the caller picks among them.
     */
    public static final int chat_all_pics = R.string.chat_all_pics;
    public static final int chat_all_pics_and_videos = R.string.chat_all_pics_and_videos;
    public static final int chat_all_videos = R.string.chat_all_videos;
    public static final int chat_pic_preview = R.string.chat_pic_preview;
    public static final int dt_pick_video_when_pic_selected = R.string.dt_pick_video_when_pic_selected;
    public static final int sdcard_unavailable = R.string.sdcard_unavailable;
    public static final int dt_permission_rationale = R.string.dt_permission_rationale;
    public static final int dt_permission_denied = R.string.dt_permission_denied;
    public static final int dt_permission_never_ask = R.string.dt_permission_never_ask;
    public static final int and_chat_input_button_send = R.string.and_chat_input_button_send;
    /**
     * and_choose_picture_reach_max is a separate entry from choose_picture_reach_max above, and
     * each gives its own id.
     */
    public static final int and_choose_picture_reach_max = R.string.and_choose_picture_reach_max;
    public static final int dt_photo_invalid_image_format_tip = R.string.dt_photo_invalid_image_format_tip;
    public static final int dt_photo_pick_file_not_exist = R.string.dt_photo_pick_file_not_exist;
    public static final int dt_photokit_pick_img_no_img_and_video = R.string.dt_photokit_pick_img_no_img_and_video;
    public static final int dt_photokit_pick_img_only_one_video_tips = R.string.dt_photokit_pick_img_only_one_video_tips;
    /**
     * icon_down and icon_up are string resources too, so they are read through getString like the
     * rest.
     */
    public static final int icon_down = R.string.icon_down;
    public static final int icon_up = R.string.icon_up;
}
