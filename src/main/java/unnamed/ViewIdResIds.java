/*
 * Holds the conference module's view ids as named constants, each copied from the R.id field of
 * the same name. The class only gathers these values in one place and is never instantiated.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class ViewIdResIds {

    /**
     * The private constructor stops instances; the class exists only for its static constants.
     */
    private ViewIdResIds() {
    }
    /**
     * Each constant below copies the R.id value of the same name. If a resource is renamed or
     * removed, this class fails at build time instead of at the code that reads the constant.
     */
    public static final int tele_vb_card_pos_tag_key = R.id.tele_vb_card_pos_tag_key;
    public static final int vg_card_center_iconfont = R.id.vg_card_center_iconfont;
    public static final int iconfont_card_container = R.id.iconfont_card_container;
    public static final int delete_icon = R.id.delete_icon;
    public static final int bg_icon = R.id.bg_icon;
    public static final int normal_card_container = R.id.normal_card_container;
    public static final int mask_layout = R.id.mask_layout;
    public static final int loading = R.id.loading;
    public static final int download_icon = R.id.download_icon;
    /**
     * The constants from here on keep the resource names unchanged, so a caller can switch between
     * R.id and this class without renaming anything.
     */
    public static final int mute_all_checkbox = R.id.mute_all_checkbox;
    public static final int tab_indicator_container = R.id.tab_indicator_container;
    public static final int conf_member_search_content = R.id.conf_member_search_content;
    public static final int conf_member_search_view = R.id.conf_member_search_view;
    public static final int conf_member_search_list = R.id.conf_member_search_list;
    public static final int conf_member_search_empty = R.id.conf_member_search_empty;
    public static final int conf_member_search_loading = R.id.conf_member_search_loading;
    public static final int record_empty_img = R.id.record_empty_img;
    public static final int record_empty_txt = R.id.record_empty_txt;
    /**
     * The ids are only as unique as the R class makes them; two constants here never share a value
     * unless their resources do.
     */
    public static final int lyt_conf_member_list_item_view = R.id.lyt_conf_member_list_item_view;
    public static final int conf_member_list_item_avatar = R.id.conf_member_list_item_avatar;
    public static final int conf_member_list_item_name = R.id.conf_member_list_item_name;
    public static final int conf_member_list_item_status_list = R.id.conf_member_list_item_status_list;
    public static final int iv_chat_state = R.id.iv_chat_state;
    public static final int conf_member_list_item_action_mute = R.id.conf_member_list_item_action_mute;
    public static final int conf_member_list_item_more = R.id.conf_member_list_item_more;
    public static final int conf_manage_invite = R.id.conf_manage_invite;
    public static final int conf_ad_wrapper = R.id.conf_ad_wrapper;
    public static final int conf_ad_close = R.id.conf_ad_close;
    public static final int conf_ad_img = R.id.conf_ad_img;
    public static final int conf_member_list = R.id.conf_member_list;
    public static final int conf_manage_mute_all = R.id.conf_manage_mute_all;
    public static final int conf_manage_unmute_all = R.id.conf_manage_unmute_all;
    public static final int conf_manage_close = R.id.conf_manage_close;
    public static final int conf_manage_share = R.id.conf_manage_share;
    /**
     * Adding an id means adding the resource to a layout first, since a constant that names no
     * R.id field will not compile.
     */
    public static final int conf_member_search_host = R.id.conf_member_search_host;
    public static final int conf_member_search_btn = R.id.conf_member_search_btn;
    public static final int rl_conf_manage_content = R.id.rl_conf_manage_content;
    public static final int beautify_panel_list = R.id.beautify_panel_list;
}
