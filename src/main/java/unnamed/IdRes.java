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
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int tv_nick = R.id.tv_nick;
    public static final int speaker_item_container = R.id.speaker_item_container;
    public static final int title = R.id.title;
    public static final int arrow = R.id.arrow;
    public static final int back_button = R.id.back_button;
    public static final int more_button = R.id.more_button;
}
