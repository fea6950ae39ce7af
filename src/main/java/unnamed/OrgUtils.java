package unnamed;

import java.util.List;

/** Helpers about lists of orgs. */
public final class OrgUtils {
    private OrgUtils() {
    }

    /** True for no orgs. */
    public static boolean a(List<Long> orgIds) {
        return orgIds == null || orgIds.isEmpty();
    }
}
