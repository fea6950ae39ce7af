package unnamed;

/** Where a shortcut page is opened from. */
public final class LaunchSources {
    public static final String PRIMARY_SOURCE = "primary";
    public static final String SECONDARY_SOURCE = "secondary";

    private LaunchSources() {
    }
}
