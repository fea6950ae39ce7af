package unnamed;

/** String ids of the live player's plugins, under their resource names. */
public final class StringResIds2 {
    public static final int dt_live_comment_disable_tips = R.string.dt_live_comment_disable_tips;

    private StringResIds2() {
    }
}
