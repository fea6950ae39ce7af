/*
 * Sends a lack-data report through the OAIService that ServiceLocator finds, and relays the
 * outcome to an RpcCallback.
 */
package unnamed;

import com.alibaba.android.oa.idl.OAIService;
import com.alibaba.android.oa.idl.model.OrchardLackDataModel;
import com.selrovel.idl.client.RequestHandler;

/** The workbench's report to the server that an org's data is missing. */
public final class OrchardService {
    private OrchardService() {
    }

    public static void reportLackData(OrchardLackDataModel model, final RpcCallback<Void> callback) {
        ServiceLocator.get(OAIService.class).reportLackData(model, new RequestHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The server's Boolean result is dropped; the callback learns only that the call
                // succeeded, and it receives null.
                callback.onDataReceived(null);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        });
    }
}
