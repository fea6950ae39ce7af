/*
 * Gives eight string resource ids of the generated R class as static int constants with the same
 * names; each value is the id, not the text, so a Context still has to resolve it.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class TeleConfStringResources {

    /**
     * The class holds only constants; the private constructor keeps it from being instantiated.
     */
    private TeleConfStringResources() {
    }
    /**
     * Each constant below equals the R.string id of the same name.
     */
    public static final int tele_conf_invite_dialog_title = R.string.tele_conf_invite_dialog_title;
    public static final int tele_conf_invite_dialog_continue = R.string.tele_conf_invite_dialog_continue;
    public static final int tele_conf_invite_dialog_cancel = R.string.tele_conf_invite_dialog_cancel;
    public static final int tele_conf_invite_input_number = R.string.tele_conf_invite_input_number;
    public static final int tele_conf_invite_search_dd_contact = R.string.tele_conf_invite_search_dd_contact;
    public static final int title_tele_conf_invite = R.string.title_tele_conf_invite;
    public static final int tele_conf_invite_send = R.string.tele_conf_invite_send;
    public static final int tele_conf_invite_add = R.string.tele_conf_invite_add;
}
