package unnamed;

import com.alibaba.android.rimet.R;

/** The ids of the tags that the app's views carry. */
public final class ViewTagIds {
    public static final int dd_dx_view_widget_info = R.id.dd_dx_view_widget_info;

    private ViewTagIds() {
    }
}
