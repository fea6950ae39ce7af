package unnamed;

/** The feed's pictures: the corner radius of a wide picture, and the preview's id of the picture at a position. */
public final class PhotoConstants {
    public static final int ROUNDED_CORNER_RADIUS = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 6f);

    private PhotoConstants() {
    }

    public static long getPhotoId(int position) {
        return position + 1L;
    }
}
