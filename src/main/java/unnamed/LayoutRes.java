/*
 * Keeps more R.layout ids as int constants named after their resources, for post scope, new-retail
 * OA and flash minutes detail, subtitle, portal list and video controller screens. Each value
 * follows the id the resource build assigns.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Layouts of the work circle, under their resource names. */
public final class LayoutRes {
    /**
     * Written from R, like every field here.
     */
    public static final int activity_post_scope = R.layout.activity_post_scope;

    private LayoutRes() {
    }
    public static final int fragment_newretail_oa_fragment = R.layout.fragment_newretail_oa_fragment;
    public static final int flash_minutes_item_speaker_layout = R.layout.flash_minutes_item_speaker_layout;
    /**
     * Reads the same R id as the field of the same name in LayoutRes3, so the two constants are
     * equal.
     */
    public static final int fragment_flash_minutes_detail_title = R.layout.fragment_flash_minutes_detail_title;
    public static final int fragment_flash_minutes_word_record = R.layout.fragment_flash_minutes_word_record;
    public static final int flash_minutes_layout_subtitle_fullscreen = R.layout.flash_minutes_layout_subtitle_fullscreen;
    /**
     * The subtitle layout has a separate fullscreen form, the field above.
     */
    public static final int flash_minutes_layout_subtitle = R.layout.flash_minutes_layout_subtitle;
    public static final int flash_minutes_portal_base_list_layout = R.layout.flash_minutes_portal_base_list_layout;
    public static final int flash_minutes_portal_bottom_list_layout = R.layout.flash_minutes_portal_bottom_list_layout;
    /**
     * The video player controller has a fullscreen form as a separate layout, the next field.
     */
    public static final int flash_minutes_layout_video_player_controller = R.layout.flash_minutes_layout_video_player_controller;
    public static final int flash_minutes_layout_video_player_controller_fullscreen = R.layout.flash_minutes_layout_video_player_controller_fullscreen;
}
