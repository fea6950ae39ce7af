package unnamed;

/** The settings that a video kit is set up with (VideoKitInterface's players, initConfig). */
public class VideoKitConfig {
    public String bizName;
    public String userId;
    public String liveUuid;
    public String playScene;
    public int decodeType;
    public int videoDecodeType;
    public int audioDecodeType;
    public int playerType;
    public int renderType;
    public int cacheType;
    public boolean backgroundPlay;

    public VideoKitConfig(String bizName) {
        this(bizName, "");
    }

    public VideoKitConfig(String bizName, String userId) {
        this.bizName = bizName;
        this.userId = userId;
    }
    public boolean autoRetry;
    public String feedId;
    public boolean enableReplayMode;

    /** The V1 minutes player's view of the kit: item, video and scale type, back-scene mode, scene. */
    public int itemType;
    public int videoType;
    public int scaleType;
    public int backSceneMode;
    public String scene;
}
