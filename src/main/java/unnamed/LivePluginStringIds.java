package unnamed;

/** String ids of the live player's plugins, under their resource names. */
public final class LivePluginStringIds {
    public static final int dt_live_comment_disable_tips = R.string.dt_live_comment_disable_tips;

    private LivePluginStringIds() {
    }
}
