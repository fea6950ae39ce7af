package unnamed;

import java.util.List;

/** Helpers about lists of orgs. */
public final class OrgUtils {
    private OrgUtils() {
    }

    /** True for no orgs. */
    public static boolean isEmpty(List<Long> orgIds) {
        return orgIds == null || orgIds.isEmpty();
    }

    /** The shortcut that the org's work tab last showed, or null. */
    public static com.alibaba.dingtalk.oabase.models.ShortcutObject getShortcut(long orgId) {
        return OADatasourceFactory.getInstance().getShortcut(orgId);
    }

    /** A retail org shows its workbench as tabs: it has tabs besides its own workbench. */
    public static boolean isNewRetailOrg(com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject org) {
        return org != null && !NewRetailHelper.getRetailObjects(org.orgId).isEmpty();
    }

    public static boolean isNewRetail(com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject org) {
        return isNewRetailOrg(org);
    }

    /** Orgs whose tags are shown: those with an org id. */
    public static boolean isOrgTagSupported(long orgId) {
        return orgId > 0;
    }
}
