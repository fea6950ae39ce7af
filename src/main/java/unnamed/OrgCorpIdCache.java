package unnamed;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

import java.util.Collections;
import java.util.List;

/**
 * The corp id of each org of the signed-in user, as sign-in keeps it in the profile (each org's
 * orgDetail).
 */
public final class OrgCorpIdCache {
    private static final OrgCorpIdCache INSTANCE = new OrgCorpIdCache();

    private OrgCorpIdCache() {
    }

    public static OrgCorpIdCache getInstance() {
        return INSTANCE;
    }

    private List<OrgEmployeeExtensionObject> orgs() {
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        return me == null || me.orgEmployees == null ? Collections.<OrgEmployeeExtensionObject>emptyList() : me.orgEmployees;
    }

    /** The corp id of the org, or null. */
    public String getCorpId(long orgId) {
        for (OrgEmployeeExtensionObject org : orgs()) {
            if (org != null && org.orgDetail != null && org.orgDetail.orgId == orgId) {
                return org.orgDetail.corpId;
            }
        }
        return null;
    }

    /** The org whose corp id this is, or 0. */
    public long getOrgId(String corpId) {
        for (OrgEmployeeExtensionObject org : orgs()) {
            if (org != null && org.orgDetail != null && corpId != null && corpId.equals(org.orgDetail.corpId)) {
                return org.orgDetail.orgId;
            }
        }
        return 0;
    }
}
