package unnamed;

/** The height of the meeting's title bar, in pixels at the app's density. */
public final class TitleBarDimens {
    public static final int height = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 56f);

    private TitleBarDimens() {
    }
}
