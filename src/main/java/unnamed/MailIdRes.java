/*
 * Gives the mail code names for view ids of the app's R.id class: each field holds the R.id value
 * of the same name, read when the class initializes, so findViewById(MailIdRes.compose_body) finds
 * the same view as findViewById(R.id.compose_body). The class holds only these ints and has no
 * behaviour.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' view ids, by name. */
public final class MailIdRes {
    /**
     * Each field must keep the exact name of its R.id entry; removing or renaming the id in the
     * resources breaks compilation here rather than at the view lookup.
     */
    public static final int btn_ok = R.id.btn_ok;
    public static final int et_manage_staff_email_name = R.id.et_manage_staff_email_name;
    public static final int tv_manage_staff_email_domain = R.id.tv_manage_staff_email_domain;
    public static final int mail_content = R.id.mail_content;
    public static final int ui_common_base_ui_activity_content = R.id.ui_common_base_ui_activity_content;
    public static final int fragment_container = R.id.fragment_container;
    public static final int mail_list = R.id.mail_list;

    /**
     * The private constructor keeps callers from creating an instance; fields above and below it
     * are all static and are read the same way.
     */
    private MailIdRes() {
    }
    /**
     * The ids from here down to help_red_hot are named for settings rows: mailbox entries,
     * notification and sticky toggles, the inner-picture and download options, subscriptions and
     * the numbered setting rows.
     */
    public static final int ll_dingtalk_mail = R.id.ll_dingtalk_mail;
    public static final int dingtalk_mail = R.id.dingtalk_mail;
    public static final int dingtalk_mail_desc = R.id.dingtalk_mail_desc;
    public static final int dingtalk_status_desc = R.id.dingtalk_status_desc;
    public static final int prefix_next_icon = R.id.prefix_next_icon;
    public static final int add_mail_line = R.id.add_mail_line;
    public static final int add_mail = R.id.add_mail;
    public static final int agent_mail_line = R.id.agent_mail_line;
    public static final int agent_mail_layout = R.id.agent_mail_layout;
    public static final int agent_mail = R.id.agent_mail;
    public static final int agent_mail_desc = R.id.agent_mail_desc;
    public static final int org_mail_layout = R.id.org_mail_layout;
    public static final int org_mail_desc = R.id.org_mail_desc;
    public static final int mail_red_hot = R.id.mail_red_hot;
    public static final int org_mail_divider = R.id.org_mail_divider;
    public static final int nick_layout = R.id.nick_layout;
    public static final int sign_layout = R.id.sign_layout;
    public static final int sign_red_hot = R.id.sign_red_hot;
    public static final int setting_mail_notification = R.id.setting_mail_notification;
    public static final int mailnotice_toggle = R.id.mailnotice_toggle;
    public static final int mailnotice_access = R.id.mailnotice_access;
    public static final int line = R.id.line;
    public static final int setting_mail_folder_notification = R.id.setting_mail_folder_notification;
    public static final int line3 = R.id.line3;
    /**
     * A lookup with any of these ids returns null when the inflated layout lacks that view, so a
     * constant here does not prove that the view exists on a given screen.
     */
    public static final int mail_conversatin_toggle_container = R.id.mail_conversatin_toggle_container;
    public static final int mail_conversation_toggle = R.id.mail_conversation_toggle;
    public static final int rl_sticky_container = R.id.rl_sticky_container;
    public static final int conversation_sticky_toggle = R.id.conversation_sticky_toggle;
    public static final int rl_sticky_desktop = R.id.rl_sticky_desktop;
    public static final int desktop_sticky_toggle = R.id.desktop_sticky_toggle;
    public static final int line4 = R.id.line4;
    public static final int show_inner_pic_setting = R.id.show_inner_pic_setting;
    public static final int show_inner_pic_setting_label = R.id.show_inner_pic_setting_label;
    public static final int mail_download_detail_toggle_container = R.id.mail_download_detail_toggle_container;
    public static final int subscribe_item = R.id.subscribe_item;
    public static final int subscribe_item_red_dot = R.id.subscribe_item_red_dot;
    public static final int one_key_turbo_layout = R.id.one_key_turbo_layout;
    public static final int one_key_turbo_divider = R.id.one_key_turbo_divider;
    public static final int setting0 = R.id.setting0;
    public static final int help_red_hot = R.id.help_red_hot;
    public static final int setting1 = R.id.setting1;
    public static final int setting2 = R.id.setting2;
    /**
     * The ids from compose_scroll onward carry the names of a mail compose screen: recipients,
     * subject, body, attachments, the sender selector, the send button, the quoted-text bar and
     * the tool bars.
     */
    public static final int compose_scroll = R.id.compose_scroll;
    public static final int compose_to = R.id.compose_to;
    public static final int compose_cc = R.id.compose_cc;
    public static final int compose_subject = R.id.compose_subject;
    public static final int compose_body = R.id.compose_body;
    public static final int compose_hand_writing = R.id.compose_hand_writing;
    public static final int compose_attachments = R.id.compose_attachments;
    public static final int compose_add_to = R.id.compose_add_to;
    public static final int compose_add_cc = R.id.compose_add_cc;
    /**
     * menu_back, title and sender are generic names; they resolve to whatever views the app's
     * resources define under those ids, which other layouts may also use.
     */
    public static final int menu_back = R.id.menu_back;
    public static final int title = R.id.title;
    public static final int sender = R.id.sender;
    public static final int sender_selecter_btn = R.id.sender_selecter_btn;
    public static final int sender_selecter_icon = R.id.sender_selecter_icon;
    public static final int send_mail_button = R.id.send_mail_button;
    public static final int timing_send_tip_tv = R.id.timing_send_tip_tv;
    public static final int quoted_text_bar = R.id.quoted_text_bar;
    public static final int quoted_text_bar_label = R.id.quoted_text_bar_label;
    public static final int quoted_text_progress_bar = R.id.quoted_text_progress_bar;
    /**
     * To add an id, declare it in the resources first, then add a field of the same name here.
     */
    public static final int content_frame = R.id.content_frame;
    public static final int editor_tool_bar = R.id.editor_tool_bar;
    public static final int notify_tool_bar = R.id.notify_tool_bar;
}
