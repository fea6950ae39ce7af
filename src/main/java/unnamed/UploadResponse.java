package unnamed;

/** What the server answers for an uploaded file: the media id it is kept under, and its size. */
public class UploadResponse {
    public String mediaId;
    public long size;

    public UploadResponse(String mediaId, long size) {
        this.mediaId = mediaId;
        this.size = size;
    }
}
