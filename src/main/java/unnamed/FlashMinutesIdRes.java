/*
 * Mirrors the app's R.id values for the portal list's recycler, empty, load-failure, no-content
 * and refresh views as static int fields.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the minutes portal's lists, under their resource names. */
public final class FlashMinutesIdRes {
    /**
     * Private, so no instance can be made; only the static fields are read.
     */
    private FlashMinutesIdRes() {
    }

    public static final int recycler_view = R.id.recycler_view;
    public static final int portal_list_empty_view = R.id.portal_list_empty_view;
    public static final int portal_list_load_fail_view = R.id.portal_list_load_fail_view;
    public static final int no_content = R.id.no_content;
    public static final int tv_refresh = R.id.tv_refresh;
    public static final int refreshable_view = R.id.refreshable_view;
}
