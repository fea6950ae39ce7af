package unnamed;

/** The room title's right margin: it leaves room for the function bar at the top right. */
public final class TitleMargins {
    private TitleMargins() {
    }

    public static final int portraitRightMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 96f);
    public static final int landscapeRightMargin = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 160f);
}
