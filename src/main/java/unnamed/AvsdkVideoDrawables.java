/*
 * Republishes R.drawable ids as constants under the same names, so callers read them from this one
 * class rather than from R. Each value comes straight from R, so renaming or removing a drawable
 * resource breaks the build at the matching line here.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Drawable ids, under their resource names. */
public final class AvsdkVideoDrawables {
    public static final int notification_icon_small = R.drawable.notification_icon_small;
    public static final int notification_icon_big = R.drawable.notification_icon_big;

    public static final int flash_minutes_bg_running_controller_top_corner_drawable_v2 = R.drawable.flash_minutes_bg_running_controller_top_corner_drawable_v2;
    public static final int flash_minutes_bg_bottom_sheet_top_corner_white = R.drawable.flash_minutes_bg_bottom_sheet_top_corner_white;

    public static final int default_text_flag_style = R.drawable.default_text_flag_style;

    public static final int flash_minutes_arrow_default_guide_bg = R.drawable.flash_minutes_arrow_default_guide_bg;

    public static final int flash_minutes_item_speaker_selecter_bg = R.drawable.flash_minutes_item_speaker_selecter_bg;
    public static final int flash_minutes_item_biz_type_bg = R.drawable.flash_minutes_item_biz_type_bg;

    /**
     * Private: the class only holds constants and is never instantiated.
     */
    private AvsdkVideoDrawables() {
    }
    public static final int flash_minutes_item_speaker_bg = R.drawable.flash_minutes_item_speaker_bg;
    public static final int flash_minutes_score_none = R.drawable.flash_minutes_score_none;
    /**
     * Six score drawables, from none through five. No array links them to numbers, so a caller
     * that picks one by score needs its own mapping.
     */
    public static final int flash_minutes_score_one = R.drawable.flash_minutes_score_one;
    public static final int flash_minutes_score_two = R.drawable.flash_minutes_score_two;
    public static final int flash_minutes_score_three = R.drawable.flash_minutes_score_three;
    public static final int flash_minutes_score_four = R.drawable.flash_minutes_score_four;
    public static final int flash_minutes_score_five = R.drawable.flash_minutes_score_five;
    public static final int flash_minutes_emotion_view_selector = R.drawable.flash_minutes_emotion_view_selector;
    public static final int flash_minutes_btn_export_bg_gray = R.drawable.flash_minutes_btn_export_bg_gray;
    public static final int flash_minutes_bg_attendee_top_corner_drawable = R.drawable.flash_minutes_bg_attendee_top_corner_drawable;
    /**
     * Paired drawables for the play/pause and fullscreen/unfullscreen buttons; a caller toggling
     * state swaps between the two ids of a pair.
     */
    public static final int avsdk_video_btn_pause = R.drawable.avsdk_video_btn_pause;
    public static final int avsdk_video_btn_start = R.drawable.avsdk_video_btn_start;
    public static final int avsdk_video_fullscreen = R.drawable.avsdk_video_fullscreen;
    public static final int avsdk_video_unfullscreen = R.drawable.avsdk_video_unfullscreen;
    public static final int flash_minutes_offline_dialog_list_empty_bg = R.drawable.flash_minutes_offline_dialog_list_empty_bg;
    public static final int flash_minutes_offline_list_empty_bg = R.drawable.flash_minutes_offline_list_empty_bg;
    public static final int flash_minutes_offline_dialog_list_bg = R.drawable.flash_minutes_offline_dialog_list_bg;
    public static final int flash_minutes_create_record_btn_enable_shape = R.drawable.flash_minutes_create_record_btn_enable_shape;
    public static final int flash_minutes_create_record_btn_disable_shape = R.drawable.flash_minutes_create_record_btn_disable_shape;
}
