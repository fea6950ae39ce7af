package unnamed;

/** The side of a feed card's picture: the "MATE" template's and the others', a third of the screen less the gaps. */
public final class ItemSizes {
    private ItemSizes() {
    }

    private static int third(float gapDp) {
        android.content.Context context = AppContextHolder.getInstance().getContext();
        return (context.getResources().getDisplayMetrics().widthPixels - ActivityUtils.dp2px(context, gapDp)) / 3;
    }

    public static int getMateItemSize() {
        return third(64f);
    }

    public static int getDefaultItemSize() {
        return third(40f);
    }
}
