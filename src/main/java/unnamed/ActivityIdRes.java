package unnamed;

/**
 * View ids that activities set on the views they add.
 */
public final class ActivityIdRes {
    public static final int bg_mask_view = R.id.bg_mask_view;
    public static final int dialog_flutter_container = R.id.dialog_flutter_container;
    public static final int bottom_sheet_dialog_flutter_container = R.id.bottom_sheet_dialog_flutter_container;
}
