/*
 * Chooses the organization for the new group from the organizations returned for the member uids,
 * then requests that organization's scene-group entrance. An empty result, no selectable item, or
 * an error all skip ahead to the profile lookup with no org and no template, which produces an
 * ordinary group.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.base.model.CreateConvParam;
import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2ReqObject;

import java.util.List;

public class OrgsCallback extends ResultCallback<GroupOrgsChooseObject> {

    public final GroupConversationCreator creator;
    /**
     * The member uid list, with the current user included.
     */
    public final List list;
    public final CreateConvParam param;
    public final ApiEventListener listener;

    public OrgsCallback(GroupConversationCreator creator, List list, CreateConvParam param, ApiEventListener listener) {
        this.creator = creator;
        this.list = list;
        this.param = param;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(@Nullable GroupOrgsChooseObject object) {
        // convertToCommonV2 is given the possibly null response directly; the emptiness check
        // below handles the case of no organizations.
        List<BaseChooseOrgItem> chooseOrgItemList = GroupOrgsChooseObject.convertToCommonV2(object);
        if (CollectionUtils4.isEmpty(chooseOrgItemList)) {
            ImLogger.log("CreateLocalConversationHelper", "[getOrgFromUidList]chooseOrgItemList is empty");
            this.creator.loadUserProfiles(this.list, null, null, this.param, this.listener);
            return;
        }

        BaseChooseOrgItem chooseOrgItem = null;
        boolean isFirst = true;
        for (BaseChooseOrgItem item : chooseOrgItemList) {
            if (item != null && item.selectable) {
                // An exact match on both orgId and belongOrgId wins at once. Otherwise the last
                // selectable item flagged isDefault wins, or else the first selectable one. For
                // [A, B(default), D(default)] the result is D.
                if (this.param.orgId == item.orgId && this.param.belongOrgId == item.masterOrgId) {
                    chooseOrgItem = item;
                    break;
                }
                if (isFirst) {
                    chooseOrgItem = item;
                    isFirst = false;
                }
                if (item.isDefault) {
                    chooseOrgItem = item;
                }
            }
        }

        if (null == chooseOrgItem) {
            ImLogger.log("CreateLocalConversationHelper", "[getOrgFromUidList]chooseOrgItem is empty");
            this.creator.loadUserProfiles(this.list, null, null, this.param, this.listener);
            return;
        }

        SceneGroupIntelligentEntranceV2ReqObject reqObject = new SceneGroupIntelligentEntranceV2ReqObject();
        reqObject.orgId = chooseOrgItem.orgId;
        // IntelligentEntranceCallback receives both this callback's state and the chosen item.
        OrgRemoteService.getInstance().getIntelligentEntranceV2(reqObject, new IntelligentEntranceCallback(this, chooseOrgItem));
    }

    @Override
    public void onException(String code, String reason) {
        ImLogger.logConcat("CreateLocalConversationHelper", "[getOrgFromUidList]code: ", code, ", reason: ", reason);
        // Errors are logged and the chain continues as an ordinary group, so the listener still
        // gets a result.
        this.creator.loadUserProfiles(this.list, null, null, this.param, this.listener);
    }

}
