package unnamed;

/** A live's share link, title and picture, and whether the viewer has joined it. */
public class LiveShareParam {
    public String shareUrl;
    public String title;
    public String pictureUrl;
    public boolean isNotJoined;
}
