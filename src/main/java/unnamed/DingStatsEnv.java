package unnamed;

/** Sets up the Ding statistics once; later calls do nothing. */
public final class DingStatsEnv {
    private static volatile boolean initialized;

    private DingStatsEnv() {
    }

    public static void init() {
        if (!initialized) {
            initialized = true;
            ImLogger2.log("ding stats ready");
        }
    }
}
