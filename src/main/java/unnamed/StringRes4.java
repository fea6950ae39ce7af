package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the IM screens, under their resource names. */
public final class StringRes4 {
    public static final int dt_canceled = R.string.dt_canceled;
    public static final int dt_common_names_count_things = R.string.dt_common_names_count_things;
    public static final int dt_common_names_things = R.string.dt_common_names_things;
    public static final int dt_fully_loaded = R.string.dt_fully_loaded;
    public static final int dt_has_load_num = R.string.dt_has_load_num;
    public static final int is_show_smart_group = R.string.is_show_smart_group;
    public static final int is_smart_category_enable = R.string.is_smart_category_enable;
    public static final int load_error = R.string.load_error;

    private StringRes4() {
    }
    public static final int dt_conversation_shortcut_laterhandle_mutil_type_title = R.string.dt_conversation_shortcut_laterhandle_mutil_type_title;
    public static final int dt_conversation_shortcut_laterhandle_highlight_title = R.string.dt_conversation_shortcut_laterhandle_highlight_title;
    public static final int dt_conversation_shortcut_laterhandle_normal_title = R.string.dt_conversation_shortcut_laterhandle_normal_title;
    public static final int icon_later_shortway_line = R.string.icon_later_shortway_line;
    public static final int dt_join_use_admin_pull = R.string.dt_join_use_admin_pull;
    public static final int dt_im_create_group_belong_to_dialog_individu = R.string.dt_im_create_group_belong_to_dialog_individu;
    public static final int dt_im_create_group_belong_to_dialog_internal = R.string.dt_im_create_group_belong_to_dialog_internal;
    public static final int dt_im_create_group_belong_to_dialog_external = R.string.dt_im_create_group_belong_to_dialog_external;
    public static final int dt_im_create_group_belong_to_master_org = R.string.dt_im_create_group_belong_to_master_org;
    public static final int dt_im_create_group_belong_to_sub_org = R.string.dt_im_create_group_belong_to_sub_org;
    public static final int icon_org_fill = R.string.icon_org_fill;
    public static final int icon_interconnection_outlined = R.string.icon_interconnection_outlined;
    public static final int dt_at_guide_skip = R.string.dt_at_guide_skip;
    public static final int dt_im_conv_tutorial_all_group_content = R.string.dt_im_conv_tutorial_all_group_content;
    public static final int dt_im_conv_tutorial_all_group_title = R.string.dt_im_conv_tutorial_all_group_title;
    public static final int dt_im_conv_tutorial_group_update_content = R.string.dt_im_conv_tutorial_group_update_content;
    public static final int dt_im_conv_tutorial_group_update_title = R.string.dt_im_conv_tutorial_group_update_title;
    public static final int dt_tab_app_guide_next = R.string.dt_tab_app_guide_next;
    public static final int dt_try_it_now = R.string.dt_try_it_now;
}
