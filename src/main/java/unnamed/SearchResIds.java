/*
 * Holds search module ids under their resource names, mixing R.string and R.layout values in one
 * class. The initializer, not the name, shows which kind of resource a constant is.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's resource ids, under their resource names. */
public final class SearchResIds {
    public static final int dt_search_hub_card_producer_statement = R.string.dt_search_hub_card_producer_statement;
    public static final int dt_search_hub_card_close_once = R.string.dt_search_hub_card_close_once;
    public static final int dt_search_hub_card_show_not_more = R.string.dt_search_hub_card_show_not_more;

    private SearchResIds() {
    }
    public static final int dt_global_search_network_group = R.string.dt_global_search_network_group;
    /**
     * search_group_group, dt_search_assure_tip, search_function and search_light_app are layout
     * ids, not strings. Passing one of them where a string id is expected fails at run time.
     */
    public static final int search_group_group = R.layout.search_group_group;
    public static final int dt_search_assure_tip = R.layout.dt_search_assure_tip;
    public static final int search_mail = R.string.search_mail;
    public static final int dt_public_group_conversation = R.string.dt_public_group_conversation;
    public static final int dt_search_group_most_seached_result = R.string.dt_search_group_most_seached_result;
    public static final int search_function = R.layout.search_function;
    public static final int search_light_app = R.layout.search_light_app;
    public static final int dt_search_external_org_search_result_des_at2 = R.string.dt_search_external_org_search_result_des_at2;
    /**
     * dt_search_result_org_count_at also appears in SearchStrings, copied from the same R value,
     * so the two constants are interchangeable.
     */
    public static final int dt_search_result_org_count_at = R.string.dt_search_result_org_count_at;
    public static final int search_more_result = R.string.search_more_result;
    public static final int dt_search_external_contact = R.string.dt_search_external_contact;
    public static final int dt_search_contact = R.string.dt_search_contact;
    public static final int dt_search_user_empty_tips = R.string.dt_search_user_empty_tips;
    /**
     * icon_fold and icon_unfold are string resources, whatever their names suggest.
     */
    public static final int icon_fold = R.string.icon_fold;
    public static final int icon_unfold = R.string.icon_unfold;
    public static final int dt_search_fold_dept = R.string.dt_search_fold_dept;
    public static final int dt_search_unfold_dept = R.string.dt_search_unfold_dept;
    /**
     * search_text_view_more is likewise duplicated in SearchStrings, with the same value.
     */
    public static final int search_text_view_more = R.string.search_text_view_more;
    public static final int dt_search_weak_network_msg_sort_hint = R.string.dt_search_weak_network_msg_sort_hint;
    public static final int dt_search_weak_network_hint = R.string.dt_search_weak_network_hint;
    public static final int search_chat_message_count = R.string.search_chat_message_count;
}
