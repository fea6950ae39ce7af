package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's resource ids, under their resource names. */
public final class SearchLayoutIds {
    public static final int fragment_main_page_widget = R.layout.fragment_main_page_widget;

    private SearchLayoutIds() {
    }
    public static final int fragment_search_container = R.layout.fragment_search_container;
}
