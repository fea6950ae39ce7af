package unnamed;

/** The collaborative marks on a picture: the marks' container and how many are online (or "0" marked). */
public class MarkInfo {
    private final String containerId;
    private final String markCount;

    public MarkInfo(String containerId, String markCount) {
        this.containerId = containerId;
        this.markCount = markCount;
    }

    public String getContainerId() {
        return containerId;
    }

    public String getMarkCount() {
        return markCount;
    }
}
