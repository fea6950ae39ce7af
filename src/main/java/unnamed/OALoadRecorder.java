/*
 * Stores the work tab's last view in preferences as a type and an org id, and rebuilds it as an
 * OALoadModel when loaded. The shortcut object itself is saved through OADatasourceFactory and
 * read back from there by org id, so loading type 2 depends on that store.
 */
package unnamed;

import android.content.Context;

import com.alibaba.dingtalk.oabase.models.OALoadModel;
import com.alibaba.dingtalk.oabase.models.ShortcutObject;
import com.alibaba.dingtalk.oabase.models.UserSpaceObject;

/** Remembers what the work tab showed last (org 1, shortcut 2, personal space 3), for the next start. */
public final class OALoadRecorder {
    private OALoadRecorder() {
    }

    /** The last record, or null before any. */
    public static OALoadModel load(Context context) {
        int type = PreferenceStore.getInt("oa_load_type", 0);
        // 0 is the default when nothing has been recorded yet.
        if (type == 0) {
            return null;
        }
        OALoadModel model = new OALoadModel();
        model.oaType = type;
        model.orgId = PreferenceStore.getLong("oa_load_org_id");
        if (type == 2) {
            model.shortcutObject = OADatasourceFactory.getInstance().getShortcut(model.orgId);
        }
        return model;
    }

    public static void recordOrg(long orgId) {
        PreferenceStore.putInt("oa_load_type", 1);
        PreferenceStore.putLong("oa_load_org_id", orgId);
    }

    public static void recordShortcut(ShortcutObject shortcut) {
        OADatasourceFactory.getInstance().saveShortcut(shortcut);
        PreferenceStore.putInt("oa_load_type", 2);
        PreferenceStore.putLong("oa_load_org_id", shortcut.orgId);
    }

    public static void recordUserSpace(UserSpaceObject userSpace) {
        PreferenceStore.putInt("oa_load_type", 3);
        // The personal space has no org, so -1 is stored as its org id; the userSpace argument
        // itself is not saved.
        PreferenceStore.putLong("oa_load_org_id", -1);
    }
}
