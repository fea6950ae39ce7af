/*
 * The server's remote location service, whose one call uploads a location and answers through the
 * handler.
 */
package unnamed;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/**
 * The server's location service.
 */
public interface LocationIService extends SRemote {
    void uploadLocation(UploadLocationRequest request, RequestHandler<Void> handler);
}
