package unnamed;

/** The look of the chosen entry of an action sheet: blue text. */
public class SelectedItemStyle extends ActionSheetItemStyle {
    @Override
    public int getContentTextColorRes() {
        return ColorRes3.ui_common_blue1_color;
    }
}
