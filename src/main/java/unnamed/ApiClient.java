package unnamed;

import com.alibaba.alimei.idl.model.AllocOrgMailReqModel;
import com.alibaba.alimei.idl.model.OrgGetStaffIdReqModel;
import com.alibaba.alimei.idl.model.ReallocOrgEmailReqModel;
import com.alibaba.alimei.idl.service.CMailIService;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/** The mail module's calls to the app server: each hands its answer to an ApiEventListener. */
public final class ApiClient {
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

    private static CMailIService service() {
        return ServiceLocator.get(CMailIService.class);
    }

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
}
