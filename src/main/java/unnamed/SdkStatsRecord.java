package unnamed;

/** A line of the RTC engine's stats to report: its text, and whether it is reported. */
public class SdkStatsRecord {
    public String content;
    public boolean enabled;
}
