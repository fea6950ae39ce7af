package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's resource ids, under their resource names. */
public final class SearchResIds {
    public static final int dt_search_hub_card_producer_statement = R.string.dt_search_hub_card_producer_statement;
    public static final int dt_search_hub_card_close_once = R.string.dt_search_hub_card_close_once;
    public static final int dt_search_hub_card_show_not_more = R.string.dt_search_hub_card_show_not_more;

    private SearchResIds() {
    }
}
