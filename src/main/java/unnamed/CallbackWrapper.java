package unnamed;

import java.util.Map;

/** The page tracker: records which pages are left, with the args that the page carried. */
public final class CallbackWrapper {
    private static final CallbackWrapper INSTANCE = new CallbackWrapper();

    private CallbackWrapper() {
    }

    public static CallbackWrapper getInstance() {
        return INSTANCE;
    }

    /** Logs that the page was left. */
    public void leavePage(Object page, String pageName, Map<String, String> args) {
        ImLogger2.log("leave page ", pageName, " ", args);
    }
}
