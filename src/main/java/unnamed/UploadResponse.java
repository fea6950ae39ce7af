package unnamed;

/** What the server answers for an uploaded file: the media id it is kept under, and its size. */
public class UploadResponse {
    public String mediaId;
    public long size;

    public UploadResponse(String mediaId, long size) {
        this.mediaId = mediaId;
        this.size = size;
    }

    /** The uploaded file's name, where the server names it. */
    public String fileName;

    public String getMediaId() {
        return mediaId;
    }

    /** The id of the stored file: the server keeps a file under its media id. */
    public String getFileId() {
        return mediaId;
    }

    public String getFileName() {
        return fileName;
    }
}
