package unnamed;

/** String ids of the live module, under their resource names. */
public final class StringResIds {
    public static final int dt_live_network_poor = R.string.dt_live_network_poor;
    public static final int dt_live_video_play_pause = R.string.dt_live_video_play_pause;

    private StringResIds() {
    }
}
