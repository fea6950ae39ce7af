package unnamed;

/** The marks container of a picture message, as the viewer's marks canvas reads it. */
public class TangleContainerInfo extends MarkInfo {
    public TangleContainerInfo(String containerId, String markCount) {
        super(containerId, markCount);
    }
}
