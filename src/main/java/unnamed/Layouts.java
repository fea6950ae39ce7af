/*
 * Holds layout ids from com.alibaba.android.rimet.R under their resource names. The private
 * constructor keeps it a constant holder.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Layout ids under their resource names. */
public final class Layouts {
    /**
     * Four calendar app-widget layouts, one for each widget and state.
     */
    public static final int calendar_check_in_app_widget_exception_layout = R.layout.calendar_check_in_app_widget_exception_layout;
    public static final int calendar_recent_app_widget_exception_layout = R.layout.calendar_recent_app_widget_exception_layout;
    public static final int calendar_check_in_app_widget_not_login_layout = R.layout.calendar_check_in_app_widget_not_login_layout;
    public static final int calendar_recent_app_widget_not_login_layout = R.layout.calendar_recent_app_widget_not_login_layout;

    private Layouts() {
    }
    /**
     * The leading underscore belongs to the resource name and must stay.
     */
    public static final int _ui_private_dtlist_base_item_left_selector_layout = R.layout._ui_private_dtlist_base_item_left_selector_layout;
    public static final int flash_minutes_portal_list_layout = R.layout.flash_minutes_portal_list_layout;
}
