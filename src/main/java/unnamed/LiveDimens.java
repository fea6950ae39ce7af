package unnamed;

/** Dimension ids of the live module's link-mic previews, under their resource names. */
public final class LiveDimens {
    public static final int live_big_preview_width = R.dimen.live_big_preview_width;
    public static final int live_big_preview_height = R.dimen.live_big_preview_height;
    public static final int live_small_preview_width = R.dimen.live_small_preview_width;
    public static final int live_small_preview_height = R.dimen.live_small_preview_height;

    private LiveDimens() {
    }
}
