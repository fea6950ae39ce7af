package unnamed;

import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;

/** The user's orgs and their micro apps, as the workbench data source has them. */
public final class OrgDataManager {
    private static final OrgDataManager INSTANCE = new OrgDataManager();

    private OrgDataManager() {
    }

    public static OrgDataManager getInstance() {
        return INSTANCE;
    }

    public OrgMicroAPPObject fetchOAData(long orgId) {
        return OADatasourceFactory.getInstance().fetchOAData(orgId);
    }
}
