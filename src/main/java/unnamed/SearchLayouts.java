package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's resource ids, under their resource names. */
public final class SearchLayouts {
    public static final int fragment_hub_card_search = R.layout.fragment_hub_card_search;
    public static final int fragment_hub_card_search_fail = R.layout.fragment_hub_card_search_fail;

    private SearchLayouts() {
    }
}
