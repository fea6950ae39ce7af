package unnamed;

/** The current org's live policy: whether its members may not ask for the live permission. */
public class OrgNameProvider {
    public static boolean isOrgRestricted() {
        return false;
    }


    /** The org's name as the signed-in user's profile holds it, or null. */
    public static String getOrgName(long orgId) {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile =
                com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
        if (profile == null || profile.orgEmployees == null) {
            return null;
        }
        for (com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject employee : profile.orgEmployees) {
            if (employee != null && employee.orgDetail != null && employee.orgDetail.orgId == orgId) {
                return employee.orgDetail.orgName;
            }
        }
        return null;
    }
}
