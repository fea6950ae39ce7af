package unnamed;

/** How a live session of the RTC engine is made: its type, whether it starts enabled, and the user. */
public class InitParams {
    public int type;
    public boolean enabled;
    public String uid;
    /** The push client's options: anchor or audience, orientation, preview and encode settings. */
    public boolean isAnchor;
    public String userId;
    public boolean landscape;
    public boolean videoEffectEnabled;
    public String liveUuid;
    public int previewMode;
    public int rtmpCaptureInterval;
    public long maxBitrate;
    public boolean previewEnabled = true;
    public boolean initialized;
    public int liveType;
    public boolean liveRecreate;
    /** The preview starts as soon as the client is made, with the beauty filter on or off. */
    public boolean autoStart;
    public boolean beautyEnabled;
    /** Where the push comes from (1: a scanned push address). */
    public int source;

    /** The session's kind (3: an audience member's link mic), link-mic mode and the anchor's uid. */
    public int sessionType;
    public boolean linkMicMode;
    public String anchorId;

    /** The push's beauty filter prefers the race engine; the picture is rotated (landscape push). */
    public boolean preferRaceBeautify;
    public boolean rotated;
}
