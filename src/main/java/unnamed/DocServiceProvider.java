/*
 * A singleton that forwards a request for a document URL to the DentryIService from the
 * ServiceLocator. It adapts that service's RequestHandler answer to the caller's ApiEventListener.
 */
package unnamed;

import com.alibaba.android.dingtalk.doc.idl.objects.DentryUrlParamObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/**
 * The document calls to the server.
 */
public class DocServiceProvider {
    private static final DocServiceProvider INSTANCE = new DocServiceProvider();

    public static DocServiceProvider getService() {
        return INSTANCE;
    }

    /**
     * The listener must not be null. Both outcomes call it directly: success with the server's
     * string, failure with its code and reason.
     */
    public void generateDentryUrl(DentryUrlParamObject param, final ApiEventListener<String> listener) {
        ServiceLocator.get(DentryIService.class).generateDentryUrl(param, new RequestHandler<String>() {
            @Override
            public void onSuccess(String result) {
                listener.onDataReceived(result);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }
}
