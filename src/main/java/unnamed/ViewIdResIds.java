package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class ViewIdResIds {

    private ViewIdResIds() {
    }
    public static final int tele_vb_card_pos_tag_key = R.id.tele_vb_card_pos_tag_key;
    public static final int vg_card_center_iconfont = R.id.vg_card_center_iconfont;
    public static final int iconfont_card_container = R.id.iconfont_card_container;
    public static final int delete_icon = R.id.delete_icon;
    public static final int bg_icon = R.id.bg_icon;
    public static final int normal_card_container = R.id.normal_card_container;
    public static final int mask_layout = R.id.mask_layout;
    public static final int loading = R.id.loading;
    public static final int download_icon = R.id.download_icon;
    public static final int mute_all_checkbox = R.id.mute_all_checkbox;
    public static final int tab_indicator_container = R.id.tab_indicator_container;
    public static final int conf_member_search_content = R.id.conf_member_search_content;
    public static final int conf_member_search_view = R.id.conf_member_search_view;
    public static final int conf_member_search_list = R.id.conf_member_search_list;
    public static final int conf_member_search_empty = R.id.conf_member_search_empty;
    public static final int conf_member_search_loading = R.id.conf_member_search_loading;
    public static final int record_empty_img = R.id.record_empty_img;
    public static final int record_empty_txt = R.id.record_empty_txt;
}
