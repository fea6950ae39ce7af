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
    /** Logs a click on the named control. */
    public void ctrlClicked(String controlName) {
        ImLogger2.log("click ", controlName);
    }

    /** Logs a click on the named control, with its args. */
    public void ctrlClicked(String controlName, Map<String, String> args) {
        ImLogger2.log("click ", controlName, " ", args);
    }

    /** Logs a custom event with its args. */
    public void customEvent(String eventName, Map<String, String> args) {
        ImLogger2.log("event ", eventName, " ", args);
    }

    private final Map<String, java.util.List<String>> monitorPoints = new java.util.concurrent.ConcurrentHashMap<>();

    /** Registers a monitor point with its dimension and measure names. */
    public void register(String module, String point, com.alibaba.mtl.appmonitor.model.DimensionSet dimensions,
                         com.alibaba.mtl.appmonitor.model.MeasureSet measures) {
        monitorPoints.putIfAbsent(module + "/" + point, new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** Keeps a record of a registered point, as "dimensions|measures"; an unregistered point throws. */
    public void commit(String module, String point, com.alibaba.mtl.appmonitor.model.DimensionValueSet dimensions,
                       com.alibaba.mtl.appmonitor.model.MeasureValueSet measures) {
        java.util.List<String> records = monitorPoints.get(module + "/" + point);
        if (records == null) {
            throw new IllegalStateException("monitor point not registered: " + module + "/" + point);
        }
        records.add(dimensions.getMap() + "|" + measures.getMap());
    }

    public java.util.List<String> getRecords(String module, String point) {
        return monitorPoints.get(module + "/" + point);
    }

    /** Logs a click on the page under its control name. */
    public void uploadClickPropsWithSpmD(String controlName) {
        ImLogger2.log("click ", controlName);
    }

    /** Wraps a callback so that it is dropped once the activity that waits for it is gone. */
    public static <T> T wrap(T callback, Class<T> type, Object owner) {
        return CallbackFactory.wrap(callback, type, owner);
    }

    /** Opens the app's pages by URL from the context (the router under this name). */
    public static RouterUtils from(android.content.Context context) {
        return RouterUtils.from(context);
    }

    /** Records that a call of the module's feature failed, with its code and detail. */
    public void commitRateFail(String module, String feature, String code, String detail) {
        ImLogger2.log("rate fail ", module, "/", feature, " ", code, " ", detail);
    }

    public void commitRateSuccess(String module, String feature) {
        ImLogger2.log("rate ok ", module, "/", feature);
    }

    /** The callback, bound to its owner (see wrap). */
    public <T> T newCallback(T callback, Class<T> type, Object owner) {
        return wrap(callback, type, owner);
    }

    /** The click and event tracker. */
    public static CallbackWrapper getTracker() {
        return getInstance();
    }

    /** A click on a page's control, with its arguments. */
    public void ctrlClicked(String page, String controlName, Map<String, String> args) {
        ctrlClicked(controlName, args);
    }

    /** The click and count statistics. */
    public static CallbackWrapper getStatistics() {
        return getInstance();
    }

    /** Logs a count event of the module's point. */
    public void commitCountEvent(String module, String point, double value) {
        ImLogger2.log("count ", module, "/", point, " ", value);
    }

    /** The event bus that binds callbacks to their owners. */
    public static CallbackWrapper getEventButler() {
        return getInstance();
    }

    /** The URL router, from the context. */
    public static com.alibaba.doraemon.navigator.Navigator navigator(android.content.Context context) {
        return ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(context);
    }

    /** The callback, bound to its owner (see wrap). */
    public static <T> T fetch(T callback, Class<T> type, Object owner) {
        return wrap(callback, type, owner);
    }

    /** The click and event statistics. */
    public static CallbackWrapper statistics() {
        return getInstance();
    }

    /** Logs a click on the page under its control name, with its properties. */
    public void uploadClickPropsWithSpmD(String controlName, java.util.Map<String, String> props) {
        ImLogger2.log("click ", controlName + " " + props);
    }

    /** The event bus's callback binding (see newCallback). */
    public static CallbackWrapper eventButler() {
        return getInstance();
    }
    /** Binds callbacks to the pages that wait for them (see newCallback). */
    public static CallbackWrapper getCallbackManager() {
        return getInstance();
    }

    /** Records that a call of the module's point succeeded, at the step (arg). */
    public void commitRateSuccess(String module, String point, String arg) {
        ImLogger2.log("rate ok ", module, "/", point, " ", arg);
    }

    /** Records that a call of the module's point failed at the step (arg), with its code and message. */
    public void commitRateFail(String module, String point, String arg, String code, String message) {
        ImLogger2.log("rate fail ", module, "/", point, " ", arg, " ", code, " ", message);
    }

    /** Logs a count event of the module's point, for the argument. */
    public void commitCountEvent(String module, String point, String arg, double value) {
        ImLogger2.log("count ", module, "/", point, " ", arg, " ", value);
    }

    /** The click tracker. */
    public static CallbackWrapper getClickTracker() {
        return getInstance();
    }

    /** Counts a control shown on a page (by its name, with its arguments). */
    public void exposureManual(String page, String controlName, Map<String, String> args) {
        ctrlClicked(page, controlName + "_exposure", args);
    }
}
