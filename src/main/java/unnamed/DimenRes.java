/*
 * Gathers dimension resource ids for the minutes scrollbar and for the live room's previews,
 * comment lists, input box and margins. Each constant is an id to resolve through the resources,
 * not a size in pixels, so the size it gives depends on the device's resources at run time.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Dimension ids, under their resource names. */
public final class DimenRes {
    /**
     * Pass the id to the resources to get the size, for example with getDimensionPixelSize.
     */
    public static final int flash_minutes_scrollbar_arrow_size = R.dimen.flash_minutes_scrollbar_arrow_size;

    private DimenRes() {
    }

    public static final int dp18 = R.dimen.dp18;
    /**
     * The big and small previews each have their own width and height ids.
     */
    public static final int live_big_preview_height = R.dimen.live_big_preview_height;
    public static final int live_big_preview_width = R.dimen.live_big_preview_width;
    public static final int live_half_player_height = R.dimen.live_half_player_height;
    public static final int live_select_devie_width = R.dimen.live_select_devie_width;
    public static final int flash_minutes_scrollbar_margin = R.dimen.flash_minutes_scrollbar_margin;
    public static final int flash_minutes_scrollbar_arrow_padding = R.dimen.flash_minutes_scrollbar_arrow_padding;
    public static final int flash_minutes_scrollbar_offset = R.dimen.flash_minutes_scrollbar_offset;
    public static final int flash_minutes_scrollbar_margin_top = R.dimen.flash_minutes_scrollbar_margin_top;
    public static final int live_small_preview_height_new = R.dimen.live_small_preview_height_new;
    public static final int live_small_preview_width_new = R.dimen.live_small_preview_width_new;
    /**
     * The landscape and portrait values are separate resources, and the caller picks one of them
     * by the current orientation.
     */
    public static final int live_barrage_list_height_landscape = R.dimen.live_barrage_list_height_landscape;
    public static final int live_barrage_list_height_portrait = R.dimen.live_barrage_list_height_portrait;
    public static final int live_barrgae_input_width_landscape = R.dimen.live_barrgae_input_width_landscape;
    /**
     * The bottom margin of the replay's control frame, with one value for each orientation.
     */
    public static final int live_replay_operate_frame_bottom_margin_landscape = R.dimen.live_replay_operate_frame_bottom_margin_landscape;
    public static final int live_replay_operate_frame_bottom_margin_portrait = R.dimen.live_replay_operate_frame_bottom_margin_portrait;
    public static final int live_top_hint_margin_landscape = R.dimen.live_top_hint_margin_landscape;
    public static final int live_top_hint_margin_portrait = R.dimen.live_top_hint_margin_portrait;

    /**
     * Margins shared by the live room's bars, by orientation; only landscape has a top margin
     * here.
     */
    public static final int live_common_left_right_margin_landscape = R.dimen.live_common_left_right_margin_landscape;
    public static final int live_common_left_right_margin_portrait = R.dimen.live_common_left_right_margin_portrait;
    public static final int live_common_top_margin_landscape = R.dimen.live_common_top_margin_landscape;
    public static final int live_title_left_right_margin_landscape = R.dimen.live_title_left_right_margin_landscape;
    public static final int live_title_left_right_margin_portrait = R.dimen.live_title_left_right_margin_portrait;
    /**
     * The gap between the status bar and the top of the page in portrait.
     */
    public static final int live_top_margin_to_status_bar_portrait = R.dimen.live_top_margin_to_status_bar_portrait;
}
