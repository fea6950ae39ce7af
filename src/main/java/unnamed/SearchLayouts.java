/*
 * Collects the layout ids that the search module inflates. Each constant copies the R.layout value
 * of the same name.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's resource ids, under their resource names. */
public final class SearchLayouts {
    public static final int fragment_hub_card_search = R.layout.fragment_hub_card_search;
    public static final int fragment_hub_card_search_fail = R.layout.fragment_hub_card_search_fail;

    public static final int fragment_base_search = R.layout.fragment_base_search;
    public static final int header_search_title = R.layout.header_search_title;
    public static final int footer_load_more = R.layout.footer_load_more;
    public static final int detailed_search_loading_footer = R.layout.detailed_search_loading_footer;
    /**
     * item_search_result is the row layout that SearchListAdapter inflates. Its view tree must
     * contain the tv_search_result_title view that the adapter fills.
     */
    public static final int item_search_result = R.layout.item_search_result;
    public static final int activity_global_search = R.layout.activity_global_search;
    public static final int fragment_search_homepage = R.layout.fragment_search_homepage;
    public static final int layout_contact_dept_expand_header = R.layout.layout_contact_dept_expand_header;
    public static final int fragment_group_conversation_search = R.layout.fragment_group_conversation_search;
    public static final int footer_loading_view = R.layout.footer_loading_view;
    /**
     * Never instantiated. Only the constants are used.
     */
    private SearchLayouts() {
    }
}
