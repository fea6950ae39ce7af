/*
 * Gives the mail code names for layout resources of the app's R.layout class, each field holding
 * the value of the same name, so inflating MailLayoutRes.fragment_mail_compose uses
 * R.layout.fragment_mail_compose.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' layouts, by name. */
public final class MailLayoutRes {
    public static final int activity_manage_email_settings = R.layout.activity_manage_email_settings;
    public static final int actbar_button = R.layout.actbar_button;
    public static final int activity_multi_mail_list = R.layout.activity_multi_mail_list;
    public static final int fragment_cmail_main = R.layout.fragment_cmail_main;
    public static final int item_cmail_snippet = R.layout.item_cmail_snippet;

    /**
     * The private constructor keeps callers from creating an instance; only the static fields are
     * used.
     */
    private MailLayoutRes() {
    }
    public static final int alm_cmail_fragment_mail_settings = R.layout.alm_cmail_fragment_mail_settings;
    public static final int activity_mail_composev2 = R.layout.activity_mail_composev2;
    public static final int fragment_mail_compose = R.layout.fragment_mail_compose;
}
