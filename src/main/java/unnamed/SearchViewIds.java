/*
 * Each constant copies the R.id entry of the same name into one holder for the search code. A
 * field's value comes only from its right-hand side, so a new id should be added the same way to
 * keep names and layout ids matching.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's resource ids, under their resource names. */
public final class SearchViewIds {
    /**
     * Each field equals the generated R.id value of the same name, so layouts and code can share
     * one name.
     */
    public static final int hub_card_view = R.id.hub_card_view;
    public static final int avatar = R.id.avatar;
    public static final int tv_app_name = R.id.tv_app_name;
    public static final int tv_close = R.id.tv_close;
    public static final int tv_producer = R.id.tv_producer;

    /**
     * Private, so the holder is never created; it has only static members.
     */
    private SearchViewIds() {
    }
    public static final int tv_avatar = R.id.tv_avatar;
    public static final int tv_name = R.id.tv_name;
    public static final int ly_filter = R.id.ly_filter;
    public static final int ll_search_result_fragment_container = R.id.ll_search_result_fragment_container;
    public static final int tv_fold = R.id.tv_fold;
    public static final int icon_fold = R.id.icon_fold;
    public static final int list_view = R.id.list_view;
    public static final int extend_list_view = R.id.extend_list_view;
    public static final int tv_search_title = R.id.tv_search_title;
    public static final int tv_search_view_more = R.id.tv_search_view_more;
    public static final int empty_layout_feedback_view = R.id.empty_layout_feedback_view;
    public static final int search_footer_view = R.id.search_footer_view;
    public static final int feedback_view = R.id.feedback_view;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_action_btn = R.id.tv_action_btn;
    public static final int view_footer_network_search_divider = R.id.view_footer_network_search_divider;
}
