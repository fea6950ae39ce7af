package unnamed;

/** One clarity of a live stream: its play URLs and how the clarity sheet shows it. */
public class UrlInfo {
    public String url;
    public String rtsUrl;
    public String artpUrl;
    public String resolution;
    public String clarityLabel;
    public String bitRate;
    public int index;
    public int iconRes;
    public String tag;
    /** The clarity's short label (a string id), 0 for none. */
    public int clarityLabelRes;
}
