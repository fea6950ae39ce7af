package unnamed;

/** The workbench's events for the statistics. */
public final class OAStatistics {
    private OAStatistics() {
    }

    public static void commitEvent(String event) {
        CallbackWrapper.getInstance().customEvent("oa_" + event, new java.util.HashMap<String, String>());
    }
}
