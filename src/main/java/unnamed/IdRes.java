package unnamed;

import com.alibaba.android.rimet.R;

/** View and tag ids of the mail list rows, by name. */
public final class IdRes {
    public static final int mail_data = R.id.mail_data;
    public static final int item_content = R.id.item_content;
    public static final int mail_from = R.id.mail_from;
    public static final int mail_subject = R.id.mail_subject;
    public static final int unread_dot = R.id.unread_dot;

    private IdRes() {
    }
    public static final int newretail_page_indicator = R.id.newretail_page_indicator;
    public static final int viewpager = R.id.viewpager;
}
