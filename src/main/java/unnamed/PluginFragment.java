/*
 * Sends the media-app plugin's open-message query to the server through the service locator. It
 * passes the outcome to an ApiEventListener: a result as received data, or a failure's code and
 * reason as an exception.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.openmsg.OpenMessageQueryRequest;
import com.alibaba.android.dingtalkim.openmsg.OpenMessageResponse;
import com.selrovel.idl.client.RequestHandler;

/** The media-app plugin's calls to the server. */
public final class PluginFragment {
    private PluginFragment() {
    }

    public static void queryOpenMessage(OpenMessageQueryRequest request, final ApiEventListener<OpenMessageResponse> listener) {
        // Each outcome reaches the listener unchanged.
        ServiceLocator.get(OpenMessageIService.class).queryOpenMessage(request, new RequestHandler<OpenMessageResponse>() {
            @Override
            public void onSuccess(OpenMessageResponse result) {
                listener.onDataReceived(result);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }
}
