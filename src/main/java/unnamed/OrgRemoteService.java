/*
 * A singleton that forwards the IM module's two org calls to the OrgIService that ServiceLocator
 * finds at each call. Each call wraps the caller's ApiEventListener in a RequestHandler from
 * handler, so the remote result, or the error code and reason, reach the listener unchanged. The
 * instance holds no state, so the calls may be made in any order.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2Object;
import com.alibaba.android.dingtalkim.models.SceneGroupIntelligentEntranceV2ReqObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The org calls of the IM module, answered by the remote org service. */
public final class OrgRemoteService {
    private static final OrgRemoteService INSTANCE = new OrgRemoteService();

    private OrgRemoteService() {
    }

    public static OrgRemoteService getInstance() {
        return INSTANCE;
    }

    public void getOrgsFromUids(List<Long> uids, String scene, ApiEventListener<GroupOrgsChooseObject> listener) {
        ServiceLocator.get(OrgIService.class).getOrgsFromUids(uids, scene, handler(listener));
    }

    public void getIntelligentEntranceV2(SceneGroupIntelligentEntranceV2ReqObject request,
                                         ApiEventListener<SceneGroupIntelligentEntranceV2Object> listener) {
        ServiceLocator.get(OrgIService.class).getIntelligentEntranceV2(request, handler(listener));
    }

    /**
     * One adapter serves both calls and is generic in the result type T, so each call's result
     * type passes through without casts.
     */
    private static <T> RequestHandler<T> handler(final ApiEventListener<T> listener) {
        return new RequestHandler<T>() {
            @Override
            public void onSuccess(T result) {
                listener.onDataReceived(result);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        };
    }
}
