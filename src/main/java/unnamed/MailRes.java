package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the mail list's swipe actions, by name; the icons are icon-font glyphs. */
public final class MailRes {
    public static final int dt_mail_mark_read = R.string.dt_mail_mark_read;
    public static final int dt_mail_mark_unread = R.string.dt_mail_mark_unread;
    public static final int icon_read = R.string.icon_read;
    public static final int icon_dmail = R.string.icon_dmail;

    private MailRes() {
    }
}
