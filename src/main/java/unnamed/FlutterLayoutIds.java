/*
 * Exposes two layout resource ids, for the dialog and bottom-sheet Flutter fragments, as
 * constants.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Layout ids under their resource names. */
public final class FlutterLayoutIds {
    public static final int fragment_layout_dialog_flutter = R.layout.fragment_layout_dialog_flutter;
    public static final int fragment_layout_bottom_sheet_flutter = R.layout.fragment_layout_bottom_sheet_flutter;

    private FlutterLayoutIds() {
    }
}
