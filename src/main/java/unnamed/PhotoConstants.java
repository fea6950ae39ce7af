package unnamed;

/** The feed's pictures: the corner radius of a wide picture (d), and the preview's id of the picture at a position (s). */
public final class PhotoConstants {
    public static final int d = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 6f);

    private PhotoConstants() {
    }

    public static long s(int position) {
        return position + 1L;
    }
}
