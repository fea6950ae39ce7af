/*
 * Shows the selectable main orgs from ContactInterface in a single-choice AlertDialog and
 * pre-checks the row whose id matches the one given to setSelectedOrgId. Picking a row stores that
 * org's id, closes the dialog and hands the listener an OrgSelectObject. The listener also hears
 * onShow after the dialog appears and onDismiss when it closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.OrgInfoObject;
import com.alibaba.android.dingtalk.userbase.select.IOrgSelectView;

import java.util.List;

/** Picks one of the orgs that can be the user's main org, in a single-choice list. */
public class OrgSelectView implements IOrgSelectView {
    private final Context context;
    private final OrgSelectListener listener;
    private long selectedOrgId;

    public OrgSelectView(Context context, OrgSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void setSelectedOrgId(long orgId) {
        selectedOrgId = orgId;
    }

    @Override
    public void show() {
        final List<OrgInfoObject> orgs = ContactInterface.getInstance().getSelectableMainOrgs();
        String[] names = new String[orgs.size()];
        // -1 leaves no row checked, as when the stored id is not among the orgs; for org ids 5, 7
        // and 9 with 7 stored, checked becomes 1.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = orgs.get(i).orgName;
            if (orgs.get(i).orgId == selectedOrgId) {
                checked = i;
            }
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setSingleChoiceItems(names, checked, (d, which) -> {
                    selectedOrgId = orgs.get(which).orgId;
                    d.dismiss();
                    listener.onSelect(new OrgSelectObject(orgs.get(which)));
                })
                .setOnDismissListener(d -> listener.onDismiss())
                .create();
        dialog.show();
        listener.onShow();
    }
}
