package unnamed;

/** View ids of the live module, under their resource names. */
public final class LiveResIds {
    public static final int tv_back = R.id.tv_back;
    public static final int player_ctrl_bar = R.id.player_ctrl_bar;
    public static final int clip_title_container = R.id.clip_title_container;
    public static final int clip_ctrl_bar_container = R.id.clip_ctrl_bar_container;
    public static final int clip_video_container = R.id.clip_video_container;

    private LiveResIds() {
    }
}
