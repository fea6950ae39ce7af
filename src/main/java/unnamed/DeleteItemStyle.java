package unnamed;

/** The look of an action sheet entry that deletes: red text. */
public class DeleteItemStyle extends ActionSheetItemStyle {
    @Override
    public int getContentTextColorRes() {
        return android.R.color.holo_red_dark;
    }
}
