/*
 * Copies six R.dimen ids into constants of the same names. Each holds a resource id, not a size,
 * so a caller still resolves it against a context's resources.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Dimen resources of the list items, under their resource names. */
public final class Dimens {
    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private Dimens() {
    }

    public static final int ui_common_list_item_height_single = R.dimen.ui_common_list_item_height_single;
    public static final int _ui_list_margin_parent = R.dimen._ui_list_margin_parent;
    public static final int _ui_list_margin_middle = R.dimen._ui_list_margin_middle;
    public static final int rich_text_quote_view_width = R.dimen.rich_text_quote_view_width;
    public static final int rich_text_quote_view_content_left = R.dimen.rich_text_quote_view_content_left;
    public static final int rich_text_fallback_height = R.dimen.rich_text_fallback_height;
}
