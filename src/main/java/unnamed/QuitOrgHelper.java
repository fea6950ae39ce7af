/*
 * Shows a confirm dialog and, only if the user presses the leave button, navigates through the
 * Doraemon navigator to the leave page with the org id appended to its query. Cancel just closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.rimet.R;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Leaving an org: asks the user to confirm, then opens the org's leave page. */
public class QuitOrgHelper {
    /**
     * Ends in orgId= so the numeric id can be concatenated directly; for example, org 123 is
     * appended as the text 123.
     */
    static final String QUIT_ORG_URL = "https://qr.example/org/quit.html?orgId=";
    private final FragmentActivity activity;
    private final long orgId;

    public QuitOrgHelper(FragmentActivity activity, long orgId) {
        this.activity = activity;
        this.orgId = orgId;
    }

    public void start() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dt_my_org_quit_confirm)
                .setPositiveButton(R.string.dt_my_org_quit, (dialog, which) ->
                        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(QUIT_ORG_URL + orgId, null))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
