/*
 * Requests a live's config by uuid and adapts the RPC callback to a DDCallback, turning a server
 * failure's code and reason into a DDError.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.idl.models.GetLiveConfigReqModel;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.wukong.Callback;

/** Loads a live's play config from the live server. */
public class LiveConfigLoader {
    public void load(String liveUuid, String cid, final DDCallback<LiveConfig> callback) {
        GetLiveConfigReqModel request = new GetLiveConfigReqModel();
        request.uuid = liveUuid;
        LiveRpcClient.getLiveConfig2(request, new Callback<LiveConfig>() {
            @Override
            public void onSuccess(LiveConfig config) {
                // A null callback is allowed; the answer is then dropped.
                if (callback != null) {
                    callback.onSuccess(config);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onFail(new DDError(code, reason));
                }
            }

            // Progress reports are ignored; only the final outcome reaches the caller.
            @Override
            public void onProgress(LiveConfig config, int progress) {
            }
        });
    }
}
