package com.alibaba.dingtalk.holmesinterface;

/** The log-monitoring (Holmes) module. */
public class HolmesInterface {
    /** The local broadcast that carries a real-time upload config to the log monitor. */
    public static final String REAL_TIME_UPLOAD_ACTION = "com.alibaba.dingtalk.holmes.REAL_TIME_UPLOAD";

    private static final HolmesInterface DEFAULT = new HolmesInterface();
    private volatile boolean initialized;
    private volatile boolean debuggable;
    private final java.util.List<unnamed.LogData2> records = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The module's implementation: the one the app's start registered, else the built-in one. */
    public static HolmesInterface getInterfaceImpl() {
        HolmesInterface impl = unnamed.ServiceManager.getInstance().getService(HolmesInterface.class);
        return impl != null ? impl : DEFAULT;
    }

    public void initHolmes() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /** Keeps a log line of a module for the monitor; lines that come before initHolmes are dropped. */
    public void log(HolmesLevel level, String module, String tag, String message) {
        if (initialized) {
            records.add(new unnamed.LogData2(module, tag, level, null, null, null, message));
        }
    }

    public java.util.List<unnamed.LogData2> getRecords() {
        return records;
    }

    private volatile unnamed.HolmesCommonParams commonParams;

    /** The fields that the monitor sends with every record: device, user, app and network. */
    public void setHolmesInstanceCommonParams(unnamed.HolmesCommonParams params) {
        commonParams = params;
    }

    public unnamed.HolmesCommonParams getHolmesInstanceCommonParams() {
        return commonParams;
    }
}
