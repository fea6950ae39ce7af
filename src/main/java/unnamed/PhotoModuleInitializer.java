package unnamed;

/**
 * The photo module's start, once its feature provider is installed. The picker, camera and editor
 * of the photo kit (outside code) are not in this build, so the start only records that it ran.
 */
public final class PhotoModuleInitializer {
    private static final PhotoModuleInitializer INSTANCE = new PhotoModuleInitializer();
    private volatile boolean initialized;

    private PhotoModuleInitializer() {
    }

    public static PhotoModuleInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
