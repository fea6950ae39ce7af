/*
 * Has only static methods. Each public method passes a point name and its values, in a fixed
 * order, to commit, which writes one info-level line to the Android log under the tag
 * "RuntimeStatistics".
 */
package com.alibaba.lightapp.runtime.monitor;

import android.util.Log;

/** The light-app runtime's statistics of its web core: each point is committed to the log. */
public final class RuntimeStatistics {
    /**
     * The private constructor means the class has no instances.
     */
    private RuntimeStatistics() {
    }

    /**
     * Joins the point and its values with single spaces. For example, commitPageStatus("u", "404")
     * writes "PageStatus u 404". Null values print as "null", and a point with no values is just
     * its name.
     */
    private static void commit(String point, Object... values) {
        StringBuilder line = new StringBuilder(point);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.i("RuntimeStatistics", line.toString());
    }

    public static void commitUCCoreVerifyPolicy(int policy) {
        commit("UCCoreVerifyPolicy", policy);
    }

    /**
     * The three ints are written in the order coreType, requested, failCount.
     */
    public static void commitUCCoreInitCoreType(int coreType, int requested, int failCount) {
        commit("UCCoreInitCoreType", coreType, requested, failCount);
    }

    public static void commitUCCoreInit(boolean success, String errorCode, String message, String version) {
        commit("UCCoreInit", success, errorCode, message, version);
    }

    public static void commitApolloUpdate(int status, String url, boolean wifi) {
        commit("ApolloUpdate", status, url, wifi);
    }

    public static void commitPageStatus(String url, String httpCode) {
        commit("PageStatus", url, httpCode);
    }

    /**
     * All seven strings are written in the order of the parameters, and nulls print as "null".
     */
    public static void commitUCBlack(String type, String appId, String url, String detail, String extra, String offline, String count) {
        commit("UCBlack", type, appId, url, detail, extra, offline, count);
    }

    public static void commitUCBlankPage(String type, String url, boolean blank, int seconds, boolean offline) {
        commit("UCBlankPage", type, url, blank, seconds, offline);
    }

    /**
     * T0 to T3 are four separate points that differ only in their names. The time is written as a
     * double, so 12 prints as "12.0".
     */
    public static void commitUCLoadTimeT0(String url, double time) {
        commit("UCLoadTimeT0", url, time);
    }

    public static void commitUCLoadTimeT1(String url, double time) {
        commit("UCLoadTimeT1", url, time);
    }

    public static void commitUCLoadTimeT2(String url, double time) {
        commit("UCLoadTimeT2", url, time);
    }

    public static void commitUCLoadTimeT3(String url, double time) {
        commit("UCLoadTimeT3", url, time);
    }
}
