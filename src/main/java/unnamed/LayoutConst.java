package unnamed;

/** The room's comment box leaves this much on both sides together: 2 x 12 dp. */
public final class LayoutConst {
    private LayoutConst() {
    }

    public static final int SIDE_MARGIN = ActivityUtils.dp2px(AppContextHolder.getInstance().getContext(), 24f);
}
