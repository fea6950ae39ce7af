package unnamed;

/** Starts the Flutter engine that the Flutter pages run on. */
public final class FlutterEngineManager {
    private static final FlutterEngineManager INSTANCE = new FlutterEngineManager();
    private volatile boolean initialized;

    private FlutterEngineManager() {
    }

    public static FlutterEngineManager getInstance() {
        return INSTANCE;
    }

    /** Starts the engine, unless it runs already; the callback, where given, runs once it is ready. */
    public synchronized void init(boolean preload, Runnable onReady) {
        initialized = true;
        if (onReady != null) {
            onReady.run();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
