package unnamed;

public class ColorRes2 {
    public static final int comment_white_color_alpha_60 = R.color.comment_white_color_alpha_60;
    public static final int live_player_bg = R.color.live_player_bg;
    public static final int ui_common_black1_color = R.color.ui_common_black1_color;
    public static final int ui_common_white1_color = R.color.ui_common_white1_color;
}
