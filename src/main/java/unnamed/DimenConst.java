package unnamed;

/** Sizes of the survey sheet, in pixels at the app's density. */
public final class DimenConst {
    public static final int SCROLL_SLOP = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 8f);
    public static final int PADDING_HORIZONTAL = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 16f);
    public static final int PADDING_BOTTOM = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);

    private DimenConst() {
    }

    /** The width of a thin line: one dp. */
    public static final int StrokeLine = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 1f);

    /** The gaps between the rows and the columns of a grid of filter items. */
    public static final int rowSpace = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int columnSpace = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);

    /** The gap between the items of a grid of speakers. */
    public static final int itemSpacing = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int ITEM_SPACE = itemSpacing;

    /** Gaps of the owning-org rows: 4, 8, 12 and 16 dp. */
    public static final int b = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    public static final int d = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 8f);
    public static final int h = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int l = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 16f);

    /** The guide's cut-out: its inset from the view's sides and its corner radius. */
    public static final int hollowInset = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 8f);
    public static final int hollowRadius = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 6f);
    public static final int MARGIN_TOP = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    public static final int MARGIN_BOTTOM = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    public static final int PADDING_VERTICAL = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);

    /** How much shorter than the icon the mic's slash is: 4 dp. */
    public static final int slashLengthDiff = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    public static final int bubblePadding = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    /** The player's top toast below the status bar in full screen, and in the page. */
    public static final int fullScreenTopMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 40f);
    public static final int normalTopMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int unitSize = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    public static final int baseSize = unitSize;
    public static final int normalMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int dp = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 1f);
    public static final int horizontalMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    /** The margins of a settings page's text: 16 dp at the start, 12 dp elsewhere. */
    public static final int MARGIN_START = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 16f);
    public static final int MARGIN_NORMAL = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);

    /** The reaction strip: menu offset 8 dp, entry icon 16 dp, entry padding 8 dp. */
    public static final int menuOffset = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 8f);
    public static final int iconSize = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 16f);
    public static final int horizontalPadding = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 8f);
    public static final int cardPadding = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int imagePadding = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    public static final int defaultMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 16f);

    /** The ring of a hollow indicator dot: one dp. */
    public static final int DOT_STROKE_WIDTH = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 1f);

    /** The gap around a title bar's buttons: 4 dp. */
    public static final int spacing = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    /** The inset of the meeting's live and recording notices in a magic window: 12 dp. */
    public static final int noticeMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    /** The meeting's top panel's padding while the annotation view shows: 44 dp. */
    public static final int topPadding = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 44f);

    /** The space below each row of a live's comment list: 4 dp. */
    public static final int barrageItemSpace = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);

    /** The space left and right of a pinned card: 16 dp a side. */
    public static final int cardMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 32f);

    // the margins of a player page's bars and buttons (the replay page)
    public static final int sideMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int portraitBottomMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int floatWindowMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 56f);
    public static final int landscapePadding = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 44f);
    public static final int landscapeBottomMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 16f);
    public static final int landscapeTopMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 16f);

    /** The live room's controls: its action buttons 36 dp square, the like button 12 dp from the others. */
    public static final int actionButtonSize = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 36f);
    public static final int favorSpacing = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    /** The live room's small gap (4 dp), right margin (12 dp) and the portrait comment box's height (36 dp). */
    public static final int GAP_SMALL = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 4f);
    public static final int RIGHT_MARGIN = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 12f);
    public static final int PORTRAIT_CONTROL_HEIGHT = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 36f);
}
