/*
 * Republishes layout resource ids from R.layout under the same field names, one public static
 * final int per layout, so callers can name a layout without going to R. The class has no methods.
 * Each field is set once, when the class initialises, to whatever value R.layout holds for that
 * name.
 */
package unnamed;

/**
 * Layout resource ids.
 */
public final class LayoutResIds {
    /**
     * Header and card-item layouts open the table. Throughout, each field name equals the R.layout
     * name whose value it copies.
     */
    public static final int layout_header_empty = R.layout.layout_header_empty;
    public static final int tele_layout_vg_iconfont_card_item = R.layout.tele_layout_vg_iconfont_card_item;
    public static final int tele_layout_vg_normal_card_item = R.layout.tele_layout_vg_normal_card_item;
    public static final int tele_layout_vg_dividing_line_card_item = R.layout.tele_layout_vg_dividing_line_card_item;
    /**
     * Each value is an Android layout resource id, so it can be passed wherever a layout id is
     * expected. Renaming a field changes only the Java name, not the id.
     */
    public static final int fragment_live_clip_title = R.layout.fragment_live_clip_title;
    public static final int fragment_live_video_ctrl_bar = R.layout.fragment_live_video_ctrl_bar;
    public static final int activity_live_clip_video = R.layout.activity_live_clip_video;
    public static final int dialog_linkmic_fans_handle2 = R.layout.dialog_linkmic_fans_handle2;
    public static final int layout_projecting = R.layout.layout_projecting;
    public static final int live_layout_base_player = R.layout.live_layout_base_player;
    public static final int taolive_frame_video = R.layout.taolive_frame_video;
    public static final int fragment_conf_member_search_v2 = R.layout.fragment_conf_member_search_v2;
    public static final int item_profession_circle_post_in_progress_layout = R.layout.item_profession_circle_post_in_progress_layout;
    public static final int activity_live_public_webview = R.layout.activity_live_public_webview;
    public static final int fragment_tele_ad = R.layout.fragment_tele_ad;
    public static final int fragment_live_clip_more = R.layout.fragment_live_clip_more;
    public static final int activity_anchor = R.layout.activity_anchor;
    public static final int fragment_live_anchor_area = R.layout.fragment_live_anchor_area;
    public static final int fragment_live_anchor_bottom = R.layout.fragment_live_anchor_bottom;
    public static final int fragment_live_anchor_content = R.layout.fragment_live_anchor_content;
    public static final int fragment_live_anchor_header = R.layout.fragment_live_anchor_header;
    public static final int activity_slide_live = R.layout.activity_slide_live;
    public static final int live_layout_praise_widget = R.layout.live_layout_praise_widget;
    public static final int activity_scanlive = R.layout.activity_scanlive;
    public static final int dialog_video_effect_setting = R.layout.dialog_video_effect_setting;
    public static final int fragment_conf_manage_mozi_v5 = R.layout.fragment_conf_manage_mozi_v5;
    public static final int fragment_tele_beautify_panel_list = R.layout.fragment_tele_beautify_panel_list;
    /**
     * Three related ids share the item_group_live_list prefix and are told apart by their
     * suffixes: none, title and more.
     */
    public static final int item_group_live_list = R.layout.item_group_live_list;
    public static final int item_group_live_list_title = R.layout.item_group_live_list_title;
    public static final int item_group_live_list_more = R.layout.item_group_live_list_more;
    public static final int live_forecast_scene_view = R.layout.live_forecast_scene_view;
    /**
     * The numeric suffix is part of the resource name and stays, because the field must match
     * R.layout.live_activity_replay_0525 exactly.
     */
    public static final int live_activity_replay_0525 = R.layout.live_activity_replay_0525;
    public static final int live_activity_setting = R.layout.live_activity_setting;
}
