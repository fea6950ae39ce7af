package unnamed;

/** Whether a folder's events show, as sent to the server. */
public class FolderVisibility {
    public final String folderId;
    public final boolean visible;

    public FolderVisibility(String folderId, boolean visible) {
        this.folderId = folderId;
        this.visible = visible;
    }
}
