package unnamed;

/** A screen capture's settings: seconds between two captured stills (0: a continuous capture). */
public class CaptureSettings {
    public final int captureInterval;

    public CaptureSettings(int captureInterval) {
        this.captureInterval = captureInterval;
    }
}
