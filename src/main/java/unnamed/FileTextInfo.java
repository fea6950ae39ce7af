package unnamed;

/** The title and description that a link card shows for its file or folder. */
public class FileTextInfo {
    private final String title;
    private final String description;

    public FileTextInfo(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
