/*
 * An interface with one asynchronous call: the query request goes out, and the handler receives
 * the OpenMessageResponse or the error.
 */
package unnamed;

import com.alibaba.android.dingtalkim.openmsg.OpenMessageQueryRequest;
import com.alibaba.android.dingtalkim.openmsg.OpenMessageResponse;
import com.selrovel.idl.client.RequestHandler;

/** The remote service that answers open-message queries. */
public interface OpenMessageIService {
    void queryOpenMessage(OpenMessageQueryRequest request, RequestHandler<OpenMessageResponse> handler);
}
