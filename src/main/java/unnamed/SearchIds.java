/*
 * Gathers the view ids that the search module's layouts use, so its code can refer to them through
 * one class. Each constant copies the R.id value of the same name.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's view ids, under their resource names. */
public final class SearchIds {
    /**
     * Each value is read from R.id. If an id disappears from the resources, this class no longer
     * compiles, which keeps the list in step with the layouts.
     */
    public static final int bottom_divider = R.id.bottom_divider;
    public static final int empty_layout_feedback_view = R.id.empty_layout_feedback_view;
    public static final int extend_list_view = R.id.extend_list_view;
    public static final int feedback_view = R.id.feedback_view;
    public static final int layout_fuzzy_search_title = R.id.layout_fuzzy_search_title;
    public static final int list_view = R.id.list_view;
    public static final int ll_empty_footer_network_search = R.id.ll_empty_footer_network_search;
    public static final int ll_empty_hint = R.id.ll_empty_hint;
    public static final int ll_footer_load_more = R.id.ll_footer_load_more;
    public static final int ll_footer_network_search = R.id.ll_footer_network_search;
    public static final int ll_loading = R.id.ll_loading;
    public static final int ll_page_header = R.id.ll_page_header;
    public static final int ll_search_empty_tip = R.id.ll_search_empty_tip;
    public static final int root_footer_load_more = R.id.root_footer_load_more;
    public static final int root_header_search_title = R.id.root_header_search_title;
    public static final int search_section = R.id.search_section;
    public static final int top_divider = R.id.top_divider;
    public static final int top_divider_line = R.id.top_divider_line;
    public static final int tv_empty_explain = R.id.tv_empty_explain;
    public static final int tv_empty_hint = R.id.tv_empty_hint;
    public static final int tv_keyword = R.id.tv_keyword;
    public static final int tv_search_title = R.id.tv_search_title;
    public static final int tv_search_view_more = R.id.tv_search_view_more;
    public static final int view_footer_network_search_divider = R.id.view_footer_network_search_divider;
    public static final int tv_fuzzy_search_title = R.id.tv_fuzzy_search_title;
    /**
     * tv_search_result_title is the row title that SearchListAdapter.getView finds and fills from
     * each item's title. The item_search_result layout must contain it, or that lookup fails.
     */
    public static final int tv_search_result_title = R.id.tv_search_result_title;
    /**
     * search_keyword and search_result follow the same naming rule as the ids above. Their place
     * in the list has no effect.
     */
    public static final int search_keyword = R.id.search_keyword;
    public static final int search_result = R.id.search_result;

    /**
     * The private constructor keeps the class a holder of constants only. It is never
     * instantiated.
     */
    private SearchIds() {
    }
}
