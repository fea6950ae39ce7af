/*
 * Fetches a live's detail from the stream service, converts the server model into the app's detail
 * object and hands it to the callback. Failures pass the server's code and reason through
 * unchanged.
 */
package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.RequestHandler;

/** Loads a live's detail from the live server for the live's scene. */
final class LiveDetailLoader {
    private LiveDetailLoader() {
    }

    static void load(String cid, String liveUuid, final Callback<LiveDetailObject> callback) {
        ServiceLocator.get(LiveStreamService.class).getLiveDetail(cid, liveUuid, new RequestHandler<LiveDetailModel>() {
            @Override
            public void onSuccess(LiveDetailModel result) {
                if (callback != null) {
                    // The model is converted only when there is a callback to receive it.
                    callback.onSuccess(LiveModelConverter.convertLiveDetail(result));
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        });
    }
}
