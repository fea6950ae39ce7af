package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The corp id of each org of the signed-in user, as the sign-in session keeps it ("corpId_" and
 * the org id).
 */
public final class OrgCorpIdCache {
    private static final OrgCorpIdCache INSTANCE = new OrgCorpIdCache();

    private OrgCorpIdCache() {
    }

    public static OrgCorpIdCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences session() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** The corp id of the org, or null. */
    public String getCorpId(long orgId) {
        return session().getString("corpId_" + orgId, null);
    }

    /** The org whose corp id this is, or 0. */
    public long getOrgId(String corpId) {
        for (Map.Entry<String, ?> entry : session().getAll().entrySet()) {
            if (entry.getKey().startsWith("corpId_") && corpId != null && corpId.equals(entry.getValue())) {
                return Long.parseLong(entry.getKey().substring("corpId_".length()));
            }
        }
        return 0;
    }
}
