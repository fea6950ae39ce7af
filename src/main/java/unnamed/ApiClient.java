/*
 * Single entry point for the mail module's server calls. Each public method looks up CMailIService
 * and passes its request along with a RequestHandler. That handler hands the result, or the error
 * code and reason, to the caller's listener. A null listener is allowed; the answer is then
 * dropped.
 */
package unnamed;

import com.alibaba.alimei.db.model.CMailAccountModel;
import com.alibaba.alimei.idl.model.AllocOrgMailReqModel;
import com.alibaba.alimei.idl.model.BindEmailV2Request;
import com.alibaba.alimei.idl.model.OrgGetStaffIdReqModel;
import com.alibaba.alimei.idl.model.ReallocOrgEmailReqModel;
import com.alibaba.alimei.idl.service.CMailIService;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModelList;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The mail module's calls to the app server: each hands its answer to an ApiEventListener. */
public final class ApiClient {
    /**
     * The class holds no state, so this one instance serves every caller.
     */
    private static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void allocOrgMail(AllocOrgMailReqModel model, ApiEventListener<Boolean> listener) {
        service().allocOrgMail(model, handler(listener));
    }

    public void getOrgStaffId(OrgGetStaffIdReqModel model, ApiEventListener<String> listener) {
        service().getOrgStaffId(model, handler(listener));
    }

    public void reallocOrgEmail(ReallocOrgEmailReqModel model, ApiEventListener<Boolean> listener) {
        service().reallocOrgEmail(model, handler(listener));
    }

    public void bindEmail(BindEmailV2Request request, ApiEventListener<Boolean> listener) {
        service().bindEmail(request, handler(listener));
    }

    public void listAgentConfigV2(String domain, long orgId, int type, ApiEventListener<AgentSettingsModelList> listener) {
        service().listAgentConfigV2(domain, orgId, type, handler(listener));
    }

    /**
     * Takes no request model; the server's answer is the list of mail accounts.
     */
    public void listMailAccounts(ApiEventListener<List<CMailAccountModel>> listener) {
        service().listMailAccounts(handler(listener));
    }

    /**
     * Looked up again on each call instead of being kept in a field.
     */
    private static CMailIService service() {
        return ServiceLocator.get(CMailIService.class);
    }

    /**
     * Success goes to onDataReceived, and failure goes to onException with the server's code and
     * reason unchanged. The null checks let a call be made without a listener.
     */
    private static <T> RequestHandler<T> handler(final ApiEventListener<T> listener) {
        return new RequestHandler<T>() {
            @Override
            public void onSuccess(T result) {
                if (listener != null) {
                    listener.onDataReceived(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        };
    }

    public void queryLoginMode(ApiEventListener<com.alibaba.alimei.idl.model.SimpleUserMailLoginModeModel> listener) {
        service().queryLoginMode(handler(listener));
    }

    public void listAdminOrgs(ApiEventListener<List<com.alibaba.alimei.idl.model.MailAdminOrgModel>> listener) {
        service().listAdminOrgs(handler(listener));
    }

    public void getOrgMailAdminUrl(long orgId, ApiEventListener<String> listener) {
        service().getOrgMailAdminUrl(orgId, handler(listener));
    }
}
