/*
 * Gives six view ids of the generated R class as static constants with the same names, for the
 * conference module's code.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class TeleconfIds {

    /**
     * Holds constants only; the private constructor stops instances being made.
     */
    private TeleconfIds() {
    }
    public static final int agree_and_grant = R.id.agree_and_grant;
    public static final int cancel = R.id.cancel;
    public static final int modify_permission = R.id.modify_permission;
    public static final int ungranted_layout = R.id.ungranted_layout;
    public static final int granted_layout = R.id.granted_layout;
    public static final int content = R.id.content;
}
