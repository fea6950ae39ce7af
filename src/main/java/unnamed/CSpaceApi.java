/*
 * Forwards cloud space requests to the remote CSpaceIService and routes each answer to the
 * caller's ApiEventListener. Callers reach one shared instance through getInstance. Each public
 * method looks the service up again through ServiceLocator and passes its arguments on unchanged.
 * It wraps the listener with handler, so success reaches onDataReceived and failure reaches
 * onException with the server's code and reason. Nothing is stored between calls.
 */
package unnamed;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2;
import com.alibaba.dingtalk.cspace.idl.model.DownloadInfoParamV2;
import com.alibaba.dingtalk.cspace.idl.model.DownloadInfoResultModel;
import com.alibaba.dingtalk.cspace.idl.service.CSpaceIService;
import com.alibaba.dingtalk.fileservice.models.idl.OssInfoModel;
import com.alibaba.dingtalk.fileservice.tasks.CdnDownloadInfo;
import com.selrovel.idl.client.RequestHandler;

/** The cloud space's server calls, answered to the app's API listeners. */
public final class CSpaceApi {
    private static final CSpaceApi INSTANCE = new CSpaceApi();

    private CSpaceApi() {
    }

    public static CSpaceApi getInstance() {
        return INSTANCE;
    }

    /**
     * Adapts the listener to the RPC callback interface; the listener is called with no null
     * check, so every caller must pass one.
     */
    static <T> RequestHandler<T> handler(final ApiEventListener<T> listener) {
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

    /**
     * The service is fetched on each call and not kept in a field, so each request uses whatever
     * ServiceLocator returns at that moment.
     */
    private static CSpaceIService service() {
        return ServiceLocator.get(CSpaceIService.class);
    }

    public void infoDentry(CSpaceInfoDentryParamV2 param, ApiEventListener<DentryModel> listener) {
        service().infoDentry(param, handler(listener));
    }

    public void getDownloadInfo(DownloadInfoParamV2 param, ApiEventListener<DownloadInfoResultModel> listener) {
        service().getDownloadInfo(param, handler(listener));
    }

    /**
     * The six strings reach the server in this order; getOssInfo takes the same six for a
     * different result type.
     */
    public void getCdnDownloadInfo(String spaceId, String fileId, String version, String storeId, String bucket, String endPoint,
            ApiEventListener<CdnDownloadInfo> listener) {
        service().getCdnDownloadInfo(spaceId, fileId, version, storeId, bucket, endPoint, handler(listener));
    }

    public void getOssInfo(String spaceId, String fileId, String version, String storeId, String bucket, String endPoint,
            ApiEventListener<OssInfoModel> listener) {
        service().getOssInfo(spaceId, fileId, version, storeId, bucket, endPoint, handler(listener));
    }
}
