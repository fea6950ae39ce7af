package unnamed;

/** A live object as the live module keeps it. */
public class UnfinishedLiveInfo {
    public String uuid;

    public int unifyLiveType;
    /** The audience link-mic setting of the live ("true" or "false"), kept while it is unfinished. */
    public String linkMicSetting;

    public UnfinishedLiveInfo() {
    }

    public UnfinishedLiveInfo(String uuid, int unifyLiveType) {
        this.uuid = uuid;
        this.unifyLiveType = unifyLiveType;
    }

    /** The live takes viewers onto the stream (its audience link mic is on). */
    public boolean isEnableLinkMicSubstitute() {
        return Boolean.parseBoolean(linkMicSetting);
    }
}
