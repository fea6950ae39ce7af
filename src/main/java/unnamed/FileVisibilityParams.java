package unnamed;

/** Asks the cloud space whether the user may see a file of a knowledge library (its space, file and page). */
public class FileVisibilityParams {
    public String bizType;
    public String spaceId;
    public String fileId;
    public String url;

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
