package unnamed;

/** The sizes (px) of the replay page's layers, comment list and input, by orientation. */
public final class DimenValues {
    private DimenValues() {
    }

    private static int dp(float dp) {
        return ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), dp);
    }

    /** A landscape video in a portrait screen: the list sits under the video. */
    public static final int halfScreenBottomMargin = dp(56f);
    public static final int portraitBarrageBottomMargin = dp(120f);
    public static final int landscapeBarrageBottomMargin = dp(96f);
    public static final int landscapeSideMargin = dp(44f);
    public static final int portraitTopLayerHeight = dp(120f);
    public static final int portraitBottomLayerHeight = dp(200f);
    /** The width of a portrait screen that the input leaves to the buttons beside it. */
    public static final int portraitInputOffset = dp(140f);
    public static final int landscapeTopLayerHeight = dp(80f);
    public static final int landscapeBottomLayerHeight = dp(120f);
    public static final int operateTopMargin = dp(8f);
    public static final int defaultInputWidth = dp(160f);
}
