package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/**
 * Calls the server's location service; the listener gets the answer on the main thread.
 */
public class LocationRpc {
    public static void upload(UploadLocationRequest request, final ApiEventListener<Void> listener) {
        ServiceLocator.get(LocationIService.class).uploadLocation(request, new RequestHandler<Void>() {
            @Override
            public void onSuccess(Void result) {
                listener.onDataReceived(result);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }
}
