/*
 * Holds process-wide boolean flags in static volatile fields that are read through static getters.
 * Two of them, message aggregation and the new session category, also have setters that overwrite
 * the value. Volatile makes a write on one thread visible to readers on other threads without
 * locking, but a read followed by a write is not atomic.
 */
package unnamed;

/** Flags of the conversation list, set as the configuration is applied; all off until set. */
public final class SessionFlagSetter {
    /**
     * Each flag is volatile so that getters on other threads see the latest plain write.
     */
    private static volatile boolean categoryEnabled;
    private static volatile boolean dtModelEnabled;
    private static volatile boolean searchEnabled;
    private static volatile boolean topBarEnabled;
    private static volatile boolean widgetEnabled;
    private static volatile boolean zoneEnabled;

    private SessionFlagSetter() {
    }

    public static boolean isCategoryEnabled() {
        return categoryEnabled;
    }

    public static boolean isDtModelEnabled() {
        return dtModelEnabled;
    }

    public static boolean isSearchEnabled() {
        return searchEnabled;
    }

    public static boolean isTopBarEnabled() {
        return topBarEnabled;
    }

    public static boolean isWidgetEnabled() {
        return widgetEnabled;
    }

    public static boolean isZoneEnabled() {
        return zoneEnabled;
    }

    private static volatile boolean msgAggregationEnabled;
    private static volatile boolean sessionCategoryNewEnabled;

    /**
     * The last call wins and no event is raised, so readers learn of a change only by calling the
     * getter again.
     */
    public static void setMsgAggregationEnabled(boolean enabled) {
        msgAggregationEnabled = enabled;
    }

    public static boolean isMsgAggregationEnabled() {
        return msgAggregationEnabled;
    }

    public static void setSessionCategoryNewEnabled(boolean enabled) {
        sessionCategoryNewEnabled = enabled;
    }

    public static boolean isSessionCategoryNewEnabled() {
        return sessionCategoryNewEnabled;
    }
}
