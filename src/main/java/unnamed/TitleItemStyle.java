package unnamed;

/** The look of an action sheet's title row: grey text. */
public class TitleItemStyle extends ActionSheetItemStyle {
    @Override
    public int getContentTextColorRes() {
        return android.R.color.darker_gray;
    }
}
