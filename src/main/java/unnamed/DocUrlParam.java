package unnamed;

/**
 * What to open a document with: its space and dentry ids, the file type, edit and new flags, the
 * channel info, and whether the server's URL is used as it is.
 */
public class DocUrlParam {
    public String spaceId;
    public String dentryId;
    public String fileExt;
    public boolean edit;
    public boolean isNew;
    public String chInfo;
    public boolean useServerResult;
}
