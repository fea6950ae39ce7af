package owt.base;

/** Which of the software audio processings (gain control, noise suppression, echo cancellation) run. */
public class Audio3AConfig {
    public final boolean softwareAgcEnabled;
    public final boolean softwareAncEnabled;
    public final boolean softwareAecEnabled;

    public Audio3AConfig(boolean softwareAgcEnabled, boolean softwareAncEnabled, boolean softwareAecEnabled) {
        this.softwareAgcEnabled = softwareAgcEnabled;
        this.softwareAncEnabled = softwareAncEnabled;
        this.softwareAecEnabled = softwareAecEnabled;
    }
}
