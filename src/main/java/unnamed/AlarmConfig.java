package unnamed;

/** An alarm's own settings from the server's config (JSON): its sample rate, the robot that hears it, and which logs go with it. */
public class AlarmConfig {
    public int sampleRate;
    public String robotId;
    public int uploadType;
    public String uploadTag;
}
