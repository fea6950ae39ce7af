package unnamed;

/** A live's share link, title and picture, and whether the viewer has joined it. */
public class LiveShareParam {
    public String shareUrl;
    public String title;
    public String pictureUrl;
    public boolean isNotJoined;
    public String content;
    public boolean showQrCode;
    public boolean enablePosterShare;

    public LiveShareParam() {
    }

    public LiveShareParam(String shareUrl, String title, String content, boolean showQrCode, boolean enablePosterShare) {
        this.shareUrl = shareUrl;
        this.title = title;
        this.content = content;
        this.showQrCode = showQrCode;
        this.enablePosterShare = enablePosterShare;
    }
}
