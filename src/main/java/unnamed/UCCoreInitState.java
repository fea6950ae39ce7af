package unnamed;

/** Where the web core's setup stands: whether it finished, and whether the UC (U4) core loaded. */
public final class UCCoreInitState {
    public static volatile boolean u4Loaded;
    public static volatile boolean initFinished;

    private UCCoreInitState() {
    }

    public static void setU4Loaded(boolean loaded) {
        u4Loaded = loaded;
    }

    public static void onInitFinished() {
        initFinished = true;
    }
}
