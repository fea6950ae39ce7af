package unnamed;

/** The live module's start: the record pages of an earlier account are not kept. */
public final class LiveInitTask {
    private static final LiveInitTask INSTANCE = new LiveInitTask();

    private LiveInitTask() {
    }

    public static LiveInitTask getInstance() {
        return INSTANCE;
    }

    public void init() {
        LiveRecordCache.getInstance().clear();
    }
}
