/*
 * Asks ContactMixIService for the organisations with pending join applications, or with creation
 * not yet finished, and reports the outcome through an ApiEventListener.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.idl.OrgApplyModelList;
import com.alibaba.android.dingtalk.userbase.model.OrgApplyObjectList;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.ContactMixIService;

public class OrgApplyQuery {

    /**
     * 获取有待处理的加入(或创建后,未完成创建)组织
     */
    public static void queryActiveApplyOrgs(final int top, final ApiEventListener<OrgApplyObjectList> listener) {
        // A null listener ends the call silently, because there would be nowhere to report a
        // result or an error.
        if (listener == null) {
            return;
        }
        final ContactMixIService contactMixIService = ServiceLocator.get(ContactMixIService.class);
        // When the service lookup fails, the listener gets onException with an empty first
        // argument and the warning text, and no request is sent.
        if (contactMixIService == null) {
            Log2.warn("get ContactMixIService fail...");
            listener.onException("", "get ContactMixIService fail...");
            return;
        }

        // convertDo turns the service's OrgApplyModelList into an OrgApplyObjectList through
        // fromIdl; the callback is built around listener.
        ApiConvertCallback<OrgApplyModelList, OrgApplyObjectList> callback = new ApiConvertCallback<OrgApplyModelList, OrgApplyObjectList>(listener) {
            @Override
            public OrgApplyObjectList convertDo(OrgApplyModelList OrgApplyModelList) {
                return OrgApplyObjectList.fromIdl(OrgApplyModelList);
            }
        };
        contactMixIService.getOrgNamesOfActiveApplyTop(top, callback);
    }


}
