package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's current org, and the orgs that the server hands down (module "org" of the remote configuration). */
public final class OrgManager {
    private static final OrgManager INSTANCE = new OrgManager();

    private OrgManager() {
    }

    /** The instance. */
    public static OrgManager getInstance() {
        return INSTANCE;
    }

    /** The user's current org id, as the signed-in account holds it; 0 for none. */
    public long getCurrentOrgId() {
        return Account.getCurrentOrgId();
    }

    /** The ids of the user's orgs that have the work circle open ("circle_org_ids", comma separated). */
    public List<Long> getCircleOrgIds() {
        return ids(GaeaConfigInterface.getInstance().getString("org", "circle_org_ids", ""));
    }

    static List<Long> ids(String text) {
        List<Long> ids = new ArrayList<>();
        for (String part : text.split(",")) {
            long id = NumberParser.parseLong(part.trim(), 0L);
            if (id > 0) {
                ids.add(id);
            }
        }
        return ids;
    }
}
