package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's resource ids, under their resource names. */
public final class SearchViewIds {
    public static final int hub_card_view = R.id.hub_card_view;
    public static final int avatar = R.id.avatar;
    public static final int tv_app_name = R.id.tv_app_name;
    public static final int tv_close = R.id.tv_close;
    public static final int tv_producer = R.id.tv_producer;

    private SearchViewIds() {
    }
}
