package unnamed;

/** The anchor's push bitrates (normal and HD) that the permission check hands out. */
public class BitrateSettings implements java.io.Serializable {
    public int bitrate;
    public int bitrateHd;
}
