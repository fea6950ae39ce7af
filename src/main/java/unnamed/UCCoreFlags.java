package unnamed;

/** Whether the UC core has been set up, and is there to use. */
public final class UCCoreFlags {
    public static volatile boolean coreInitialized;
    public static volatile boolean coreAvailable;

    private UCCoreFlags() {
    }
}
