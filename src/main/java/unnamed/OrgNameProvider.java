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

    /** The anchor's name and avatar as the contact cache holds them, or null when not cached. */
    public static AnchorInfo getAnchorInfo(long anchorId) {
        com.alibaba.android.dingtalk.userbase.ContactInterface contacts =
                com.alibaba.android.dingtalk.userbase.ContactInterface.getInstance();
        com.alibaba.android.dingtalk.userbase.model.UserProfileObject profile =
                contacts == null ? null : contacts.getUserProfile(anchorId);
        return profile == null ? null : new AnchorInfo(profile.nick, profile.avatarMediaId);
    }

    /** A live anchor's name and avatar. */
    public static class AnchorInfo {
        private final String name;
        private final String avatarMediaId;

        public AnchorInfo(String name, String avatarMediaId) {
            this.name = name;
            this.avatarMediaId = avatarMediaId;
        }

        public String getName() {
            return name;
        }

        public String getAvatarMediaId() {
            return avatarMediaId;
        }
    }
}
