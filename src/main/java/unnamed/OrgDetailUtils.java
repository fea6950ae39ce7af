package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrgDetailObject;

/** Reads an org's details. */
public final class OrgDetailUtils {
    private OrgDetailUtils() {
    }

    /** Whether the org is hidden from the user's org lists. */
    public static boolean isInvisible(OrgDetailObject orgDetail) {
        return orgDetail != null && orgDetail.invisible;
    }
}
