package unnamed;

/**
 * View ids that activities set on the views they add.
 */
public final class ActivityIdRes {
    public static final int bg_mask_view = R.id.bg_mask_view;
}
