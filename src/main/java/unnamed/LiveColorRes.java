/*
 * Re-exports the live module's color resource ids as constants under the same names, so code can
 * refer to them through one class.
 */
package unnamed;

/**
 * The values are resource ids, not colors; resolve them through the resources before drawing.
 */
public class LiveColorRes {
    /**
     * Each field holds the id of the color resource with the same name, so renaming a color
     * resource requires renaming it here too.
     */
    public static final int comment_white_color_alpha_60 = R.color.comment_white_color_alpha_60;
    public static final int live_player_bg = R.color.live_player_bg;
    public static final int ui_common_black1_color = R.color.ui_common_black1_color;
    public static final int ui_common_white1_color = R.color.ui_common_white1_color;
    public static final int live_status_reconnecting_color = R.color.live_status_reconnecting_color;
    public static final int live_tip_popup_bg_color_dark = R.color.live_tip_popup_bg_color_dark;
    public static final int live_tip_popup_shadow_color_dark = R.color.live_tip_popup_shadow_color_dark;
    public static final int ui_common_orange1_color = R.color.ui_common_orange1_color;
    public static final int ui_theme_danger1_color = R.color.ui_theme_danger1_color;
    public static final int ui_theme_primary1_color = R.color.ui_theme_primary1_color;
    public static final int taolive_living_color = R.color.taolive_living_color;
    public static final int taolive_live_over_color = R.color.taolive_live_over_color;
    public static final int comment_text_color = R.color.comment_text_color;
    public static final int text_color_white_alpha_40 = R.color.text_color_white_alpha_40;
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int live_confirm_red_color = R.color.live_confirm_red_color;
    public static final int ui_common_red1_color = R.color.ui_common_red1_color;
    public static final int color_20_white = R.color.color_20_white;
}
