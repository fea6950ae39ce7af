/*
 * Copies the mail screens' string resource ids out of R.string into constants with matching names.
 * Each value is an id that a Context or Resources turns into text for the current locale at
 * runtime. Fields sit in two groups around the private constructor; its place changes nothing,
 * since every field is static and set when the class loads.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' string resources, by name. */
public final class AppResources {
    /**
     * This group runs in alphabetical order by name; keeping new entries in order makes a gap easy
     * to spot, and a second field of the same name would not compile.
     */
    public static final int and_title_help = R.string.and_title_help;
    /**
     * Same id as AppResourceIds.cancel, since both read R.string.cancel; editing that resource
     * changes both the mail and the reminder screens.
     */
    public static final int cancel = R.string.cancel;
    public static final int cmail_subscribe_cainiao_express_comment = R.string.cmail_subscribe_cainiao_express_comment;
    public static final int dd_cmail_personal_mail = R.string.dd_cmail_personal_mail;
    public static final int dt_cmail_cancel = R.string.dt_cmail_cancel;
    public static final int dt_cmail_change_bind_success = R.string.dt_cmail_change_bind_success;
    public static final int dt_cmail_change_occupied_mail = R.string.dt_cmail_change_occupied_mail;
    public static final int dt_cmail_continue_visit = R.string.dt_cmail_continue_visit;
    public static final int dt_cmail_dingtalk_already_shield_v2 = R.string.dt_cmail_dingtalk_already_shield_v2;
    public static final int dt_cmail_network_error = R.string.dt_cmail_network_error;
    public static final int dt_cmail_no_mail_available = R.string.dt_cmail_no_mail_available;
    public static final int dt_cmail_no_reminder = R.string.dt_cmail_no_reminder;
    public static final int dt_cmail_notify_remove_tips = R.string.dt_cmail_notify_remove_tips;
    public static final int dt_cmail_stop_visit = R.string.dt_cmail_stop_visit;
    /**
     * The out-site prompt has a title and two description strings, each its own id, so a screen
     * showing all three needs three constants.
     */
    public static final int dt_cmail_visit_out_site = R.string.dt_cmail_visit_out_site;
    public static final int dt_cmail_visit_out_site_desc1 = R.string.dt_cmail_visit_out_site_desc1;
    public static final int dt_cmail_visit_out_site_desc2 = R.string.dt_cmail_visit_out_site_desc2;
    public static final int dt_common_cancel = R.string.dt_common_cancel;
    public static final int dt_common_confirm = R.string.dt_common_confirm;
    public static final int dt_mail_already_binded = R.string.dt_mail_already_binded;
    public static final int dt_mail_config_setting = R.string.dt_mail_config_setting;
    public static final int dt_mail_dingding_personal_v2 = R.string.dt_mail_dingding_personal_v2;
    public static final int dt_mail_knowledge_academy_guide_tip = R.string.dt_mail_knowledge_academy_guide_tip;
    public static final int dt_mail_open_forfree = R.string.dt_mail_open_forfree;
    public static final int dt_mail_orgmail_enterandmanage = R.string.dt_mail_orgmail_enterandmanage;
    public static final int dt_mail_orgmail_select = R.string.dt_mail_orgmail_select;
    public static final int dt_mail_scs_invalid_address = R.string.dt_mail_scs_invalid_address;
    /**
     * Named as send-time formats; a caller filling them through getString(id, args) must pass
     * values that match the placeholders the resource defines.
     */
    public static final int dt_mail_send_at = R.string.dt_mail_send_at;
    public static final int dt_mail_send_time_format_full = R.string.dt_mail_send_time_format_full;
    public static final int dt_mail_set_mail_prefix = R.string.dt_mail_set_mail_prefix;
    public static final int dt_mail_setting_choose_account = R.string.dt_mail_setting_choose_account;
    public static final int dt_mail_sharetoconv_confirm_v2 = R.string.dt_mail_sharetoconv_confirm_v2;
    public static final int dt_mail_timing_send = R.string.dt_mail_timing_send;
    public static final int dt_manage_mail_setting_input_hint = R.string.dt_manage_mail_setting_input_hint;
    public static final int dt_manage_mail_setting_title = R.string.dt_manage_mail_setting_title;
    public static final int dt_one_key_turbo_clear_confirm_message = R.string.dt_one_key_turbo_clear_confirm_message;
    public static final int dt_project_space_bind_success = R.string.dt_project_space_bind_success;
    public static final int icon_act_close = R.string.icon_act_close;
    public static final int icon_act_open = R.string.icon_act_open;
    public static final int loading = R.string.loading;
    public static final int mail_compose_send = R.string.mail_compose_send;
    /**
     * The quoted-text label and its loading and two failure variants are separate ids, so changing
     * the label's state means passing a different constant, not formatting one string.
     */
    public static final int message_compose_quoted_text_label = R.string.message_compose_quoted_text_label;
    public static final int message_compose_quoted_text_label_alimail_loading_failed = R.string.message_compose_quoted_text_label_alimail_loading_failed;
    public static final int message_compose_quoted_text_label_common_loading_failed = R.string.message_compose_quoted_text_label_common_loading_failed;
    public static final int message_compose_quoted_text_label_loading = R.string.message_compose_quoted_text_label_loading;
    public static final int message_draft_save_action = R.string.message_draft_save_action;
    public static final int message_empty_content = R.string.message_empty_content;
    public static final int message_empty_title = R.string.message_empty_title;
    public static final int message_save_content = R.string.message_save_content;
    public static final int oa_contacts_mail_account_data_migration = R.string.oa_contacts_mail_account_data_migration;
    public static final int ok = R.string.ok;
    public static final int save = R.string.save;
    public static final int send = R.string.send;
    public static final int send_action = R.string.send_action;
    public static final int set_import_errer = R.string.set_import_errer;

    /**
     * Private, so no instance is ever made.
     */
    private AppResources() {
    }
    /**
     * Three inner-picture choices named always, wifi and never; as separate ids they appear in a
     * picker in whatever order its code lists them.
     */
    public static final int dt_mail_inner_pic_always = R.string.dt_mail_inner_pic_always;
    public static final int dt_mail_inner_pic_wifi = R.string.dt_mail_inner_pic_wifi;
    public static final int dt_mail_inner_pic_never = R.string.dt_mail_inner_pic_never;
    /**
     * Compose and send results; unlike the first group they are not in alphabetical order, so a
     * search by name beats scanning here.
     */
    public static final int dt_cmail_partial_recipients = R.string.dt_cmail_partial_recipients;
    public static final int mail_compose_title = R.string.mail_compose_title;
    public static final int dt_cmail_no_recipient = R.string.dt_cmail_no_recipient;
    public static final int dt_cmail_invalid_address = R.string.dt_cmail_invalid_address;
    public static final int dt_cmail_send_success = R.string.dt_cmail_send_success;
    public static final int dt_cmail_discard = R.string.dt_cmail_discard;
    public static final int dt_cmail_draft_saved = R.string.dt_cmail_draft_saved;
}
