/*
 * Holds the string ids that the search module shows, each copied from the R.string value of the
 * same name. dt_search_result_org_count_at and search_text_view_more also appear in SearchResIds.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's strings, under their resource names. */
public final class SearchStrings {
    public static final int dt_search_empty_hint_without_keyword = R.string.dt_search_empty_hint_without_keyword;
    public static final int dt_search_no_result_tips_AT2 = R.string.dt_search_no_result_tips_AT2;
    public static final int dt_search_result_org_count_at = R.string.dt_search_result_org_count_at;
    public static final int search_text_view_more = R.string.search_text_view_more;
    public static final int dt_search_load_fail_retry = R.string.dt_search_load_fail_retry;
    public static final int dt_search_feedback = R.string.dt_search_feedback;
    public static final int dt_search_title_group = R.string.dt_search_title_group;
    public static final int dt_search_title_assure = R.string.dt_search_title_assure;
    public static final int dt_search_title_function = R.string.dt_search_title_function;
    public static final int dt_search_title_light_app = R.string.dt_search_title_light_app;

    private SearchStrings() {
    }
    /**
     * Declared after the constructor but a constant like the others. Its order in the class has no
     * effect.
     */
    public static final int dt_search_title_msg = R.string.dt_search_title_msg;
}
