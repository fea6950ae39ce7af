package unnamed;

/** Asks the cloud space for a file (dentry) by its space and id, from the server or the local copy. */
public class DentryFetchParams {
    public final String spaceId;
    public final String fileId;
    public boolean fromServer;

    public DentryFetchParams(String spaceId, String fileId) {
        this.spaceId = spaceId;
        this.fileId = fileId;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }
}
