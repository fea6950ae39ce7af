package unnamed;

/** A message's cached video: its url, file name and file type. */
public class CacheInfo {
    public String url;
    public String name;
    public String type;
}
