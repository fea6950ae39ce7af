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

    /** Logs a click on the page under its control name. */
    public void uploadClickPropsWithSpmD(String controlName) {
        ImLogger2.log("click ", controlName);
    }

    /** Wraps a callback so that it is dropped once the activity that waits for it is gone. */
    public static <T> T wrap(T callback, Class<T> type, Object owner) {
        return CallbackFactory.wrap(callback, type, owner);
    }

    /** Records that a call of the module's feature failed, with its code and detail. */
    public void commitRateFail(String module, String feature, String code, String detail) {
        ImLogger2.log("rate fail ", module, "/", feature, " ", code, " ", detail);
    }

    public void commitRateSuccess(String module, String feature) {
        ImLogger2.log("rate ok ", module, "/", feature);
    }
}
