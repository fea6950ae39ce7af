package unnamed;

/** An app of the chat's "+" panel: its name and the configuration that says where it shows. */
public class ChatAppModel {
    public String name;
    public AppModelConfig config;

    /** Where an app of the "+" panel shows. */
    public static class AppModelConfig {
        /** Whether the app is shown at all. */
        public boolean visible = true;
        /** The least Android version it runs on; 0 for any. */
        public int minSdk;
    }
}
