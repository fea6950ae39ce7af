package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The server's media store: a file uploaded there is answered with its media id ("@" and a key). */
public interface MediaIService {
    void uploadMedia(byte[] data, Integer mediaType, Boolean original, RequestHandler<String> handler);
}
