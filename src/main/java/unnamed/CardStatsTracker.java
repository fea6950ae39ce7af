/*
 * Logs card statistics through android.util.Log under the tag CardStats. Rate and count measures
 * log at debug level, and errors and failures at warning level. The five url-based methods share
 * one private formatter and differ only in the kind word they pass it.
 */
package unnamed;

import android.util.Log;

/** The cards' rate and error statistics, by measure name (logged). */
public final class CardStatsTracker {
    private CardStatsTracker() {
    }

    public static void start(String measure) {
        Log.d("CardStats", measure + " ok");
    }

    public static void error(String measure, String reason, double value) {
        Log.w("CardStats", measure + " error " + reason + " " + value);
    }

    public static void fail(String measure, String code, String reason) {
        Log.w("CardStats", measure + " fail " + code + " " + reason);
    }

    /**
     * Concatenation prints a null argument as "null"; trackError("u", "500", "x") logs "rpc error:
     * url=u; code=500; reason=x".
     */
    private static void record(String kind, String url, String code, String reason) {
        Log.w("CardStats", "rpc " + kind + ": url=" + url + "; code=" + code + "; reason=" + reason);
    }

    public static void trackError(String url, String code, String reason) {
        record("error", url, code, reason);
    }

    public static void trackFailure(String url, String code, String reason) {
        record("failure", url, code, reason);
    }

    /**
     * Writes the same line as trackError and reportError, just as report writes the same line as
     * trackFailure.
     */
    public static void trackRpcError(String url, String code, String reason) {
        record("error", url, code, reason);
    }

    public static void report(String url, String code, String reason) {
        record("failure", url, code, reason);
    }

    public static void reportError(String url, String code, String reason) {
        record("error", url, code, reason);
    }

    /** Counts the measure by the value. */
    public static void count(String measure, double value) {
        Log.d("CardStats", measure + " count " + value);
    }

    /** Counts the measure for the key (e.g. a card's app id) by the value. */
    public static void commitCount(String measure, String key, double value) {
        // The key goes between the measure and the count, so commitCount("m", "a1", 2.0) logs "m
        // a1 count 2.0".
        Log.d("CardStats", measure + " " + key + " count " + value);
    }
}
