package unnamed;

import java.util.Collections;

/** The conference module's tracking: events go to the app's tracker. */
public final class Analytics {
    private Analytics() {
    }

    public static void sendEvent(String eventName) {
        CallbackWrapper.getInstance().customEvent(eventName, Collections.<String, String>emptyMap());
    }

    /** Tracks an event of a page. */
    public static void trackEvent(String page, String eventName) {
        CallbackWrapper.getInstance().customEvent(page + "." + eventName, Collections.<String, String>emptyMap());
    }

    public static void logEvent(String eventName) {
        sendEvent(eventName);
    }

    public static void trackEvent(String eventName) {
        sendEvent(eventName);
    }

    /** Tracks a click on a control of a page (by its spm). */
    public static void trackClick(String spm, String controlName) {
        CallbackWrapper.getInstance().ctrlClicked(controlName, java.util.Collections.singletonMap("spm", spm));
    }

    public static void track(String eventName) {
        sendEvent(eventName);
    }

    public static void trackSpmEvent(String spm, String controlName) {
        trackClick(spm, controlName);
    }

    /** A click on a control of the page. */
    public static void commitClick(String spm, String controlName) {
        trackClick(spm, controlName);
    }

    /** Tracks a click on a control. */
    public static void trackClick(String controlName) {
        CallbackWrapper.getInstance().ctrlClicked(controlName, Collections.<String, String>emptyMap());
    }

    /** Tracks an event of a page (by its spm) with its parameters. */
    public static void track(String spm, String eventName, java.util.Map<String, String> params) {
        java.util.Map<String, String> args = new java.util.HashMap<>(params);
        args.put("spm", spm);
        CallbackWrapper.getInstance().customEvent(eventName, args);
    }

    /** A user-tracking click event of the minutes player. */
    public static void ut(String eventName) {
        track(eventName);
    }

    /** Tracks an event of a page: the same as trackEvent(page, eventName). */
    public static void track(String page, String eventName) {
        trackEvent(page, eventName);
    }

    /** Tracks a tap on a minutes row, with its business type and order. */
    public static void trackItem(String bizType, String bizOrder) {
        java.util.Map<String, String> args = new java.util.HashMap<>();
        args.put("bizType", String.valueOf(bizType));
        args.put("bizOrder", String.valueOf(bizOrder));
        CallbackWrapper.getInstance().ctrlClicked("clickMinutesItem", args);
    }

    /** An action on the virtual background page. */
    public static void trackAction(String action) {
        trackClick("a21hs.b30270741", action);
    }

    /** The meeting's page arguments: its id. */
    public static java.util.Map<String, String> buildPageArgs(com.alibaba.android.mozisdk.conf.IConfSession session) {
        java.util.Map<String, String> args = new java.util.HashMap<>();
        if (session != null && session.getConfId() != null) {
            args.put("confId", session.getConfId());
        }
        return args;
    }

    /** An event with its parameters. */
    public static void trackEvent(String eventName, java.util.Map<String, String> params) {
        CallbackWrapper.getInstance().customEvent(eventName, params);
    }

    /** A click on a control of a page (by its spm), with its parameters. */
    public static void trackClick(String spm, String controlName, java.util.Map<String, String> params) {
        java.util.Map<String, String> args = new java.util.HashMap<>(params);
        args.put("spm", spm);
        CallbackWrapper.getInstance().ctrlClicked(controlName, args);
    }
}
