package unnamed;

/** One stats line of the RTC engine, with whether a link mic or a screen cast ran when it came. */
public class SdkStatsLog extends SdkStatsRecord {
    public boolean linkMic;
    public boolean screencasting;

    public SdkStatsLog() {
        enabled = true;
    }
}
