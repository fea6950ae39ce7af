package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The remote upload service: keeps a file's bytes and answers the media id it is kept under. */
public interface UploadIService {
    void uploadFile(String bizType, String fileName, byte[] bytes, Boolean persistent, RequestHandler<UploadResponse> handler);
}
