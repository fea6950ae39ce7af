package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the IM screens, under their resource names. */
public final class CardViewIds {
    public static final int root_view = R.id.root_view;
    public static final int locale_selected = R.id.locale_selected;
    public static final int locale_title = R.id.locale_title;
    public static final int select_list_view = R.id.select_list_view;

    private CardViewIds() {
    }
    public static final int recycler_view = R.id.recycler_view;
    public static final int tv_back = R.id.tv_back;
    public static final int tv_select_confirm = R.id.tv_select_confirm;
    public static final int ll_parent = R.id.ll_parent;
    public static final int ll_tips_container = R.id.ll_tips_container;
    public static final int ll_container = R.id.ll_container;
    public static final int icon_sub_org = R.id.icon_sub_org;
    public static final int default_logo = R.id.default_logo;
    public static final int logo = R.id.logo;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_desc = R.id.tv_desc;
    public static final int icon_desc_warning = R.id.icon_desc_warning;
    public static final int is_selected = R.id.is_selected;
    public static final int icon_tag = R.id.icon_tag;
    public static final int layout_chatting_split = R.id.layout_chatting_split;
    public static final int chatting_content_tv = R.id.chatting_content_tv;
    public static final int layout_bubble = R.id.layout_bubble;
    public static final int layout_image = R.id.layout_image;
    public static final int chatting_content_image = R.id.chatting_content_image;
    public static final int ic_gif = R.id.ic_gif;
    public static final int ic_maker = R.id.ic_maker;
    public static final int tv_maker = R.id.tv_maker;
    public static final int ic_long_image = R.id.ic_long_image;
    public static final int chatting_card_view = R.id.chatting_card_view;
    public static final int fl_marker = R.id.fl_marker;
    public static final int compete_icon_stub = R.id.compete_icon_stub;
    public static final int compete_icon = R.id.compete_icon;
    public static final int img_emotion_guide_stub = R.id.img_emotion_guide_stub;
    public static final int img_emotion_guide = R.id.img_emotion_guide;
    public static final int chatting_user_name = R.id.chatting_user_name;
    public static final int chatting_user_content = R.id.chatting_user_content;
    public static final int if_collapse_button = R.id.if_collapse_button;
    public static final int tv_page_title = R.id.tv_page_title;
    public static final int fl_content_container = R.id.fl_content_container;
    public static final int empty_view = R.id.empty_view;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int tv_original = R.id.tv_original;
    public static final int tv_auto_translation = R.id.tv_auto_translation;
    public static final int cv_mutual_translation = R.id.cv_mutual_translation;
    public static final int et_mutual_translation = R.id.et_mutual_translation;
    public static final int bt_provide_mutual_translation = R.id.bt_provide_mutual_translation;
    public static final int bt_commit_mutual_translation = R.id.bt_commit_mutual_translation;
    public static final int bt_cancel_mutual_translate = R.id.bt_cancel_mutual_translate;
    public static final int tv_tips = R.id.tv_tips;
    public static final int layout_bill = R.id.layout_bill;
    public static final int tv_status = R.id.tv_status;
    public static final int tv_summary = R.id.tv_summary;
    public static final int tv = R.id.tv;
    public static final int lottie_view = R.id.lottie_view;
    public static final int container = R.id.container;
    public static final int file_trans_progress = R.id.file_trans_progress;
    public static final int icon_file_status = R.id.icon_file_status;
    public static final int iv_file_flag = R.id.iv_file_flag;
    public static final int iv_file_icon = R.id.iv_file_icon;
    public static final int iv_file_link_flag = R.id.iv_file_link_flag;
    public static final int iv_file_preview_content = R.id.iv_file_preview_content;
    public static final int ll_desc = R.id.ll_desc;
    public static final int ll_file_preview_content = R.id.ll_file_preview_content;
    public static final int ll_file_preview_loading = R.id.ll_file_preview_loading;
    public static final int miov_file_operations = R.id.miov_file_operations;
    public static final int rl_file_status = R.id.rl_file_status;
    public static final int sfl_file_preview_loading = R.id.sfl_file_preview_loading;
    public static final int tag_space_view_holder_file_name = R.id.tag_space_view_holder_file_name;
    public static final int tv_file_desc = R.id.tv_file_desc;
    public static final int tv_file_extra_action = R.id.tv_file_extra_action;
    public static final int tv_file_extra_info = R.id.tv_file_extra_info;
    public static final int tv_file_name = R.id.tv_file_name;
    public static final int tv_file_preview_loading = R.id.tv_file_preview_loading;
    public static final int tv_file_status = R.id.tv_file_status;
    public static final int tv_from_dirve = R.id.tv_from_dirve;
    public static final int v_line_file_extra_info = R.id.v_line_file_extra_info;
    public static final int v_topic_divider = R.id.v_topic_divider;
}
