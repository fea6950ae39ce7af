package unnamed;

/** The click tracker under the name some callers use: the page tracker (CallbackWrapper). */
public final class StatisticsTracker {
    private StatisticsTracker() {
    }

    public static CallbackWrapper getInstance() {
        return CallbackWrapper.getInstance();
    }
}
