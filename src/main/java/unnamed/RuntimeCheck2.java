/*
 * Runtime assertions whose failures throw RuntimeException in debug mode and, depending on flags,
 * in gray mode. Otherwise a failed check or unreachable path is logged through DDLog, flushed and
 * committed as an analytics event under mcs_android. grayModeEnabled is shared static state read
 * on each call, so setGrayModeEnabled changes the behavior of every later check.
 */
package unnamed;

import android.os.Looper;

import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

public class RuntimeCheck2 {

    /**
     * 用于开启 灰度模式下严格检查
     * 设置成 true 之后，灰度模式也会抛出
     */
    public static boolean grayModeEnabled = false;


    /**
     * A true expression returns at once; fatal lets a failure throw in gray mode even when
     * grayModeEnabled is false.
     */
    public static void checkConditionStrict(boolean expression, String errorMessage, boolean fatal) {
        if (expression) {
            return;
        }
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG
                || (fatal && Doraemon.getRunningMode() == Doraemon.MODE_GRAY)) {
            throw new RuntimeException(errorMessage);
        } else {
            DDLog.log("RuntimeCheck", errorMessage);
            DDLog.flush();
            DimensionValueSet dimensionValues = DimensionValueSet.create();
            dimensionValues.setValue("msg", errorMessage);
            AnalyticsTracker.commit("mcs_android",
                    "check_condition",
                    dimensionValues,
                    MeasureValueSet.create());
        }
    }

    /**
     * A null throwable is ignored, and outside the throwing modes the throwable is dropped without
     * logging or analytics.
     */
    public static void reportThrowable(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG
                || (grayModeEnabled && Doraemon.getRunningMode() == Doraemon.MODE_GRAY)) {
            throw new RuntimeException(throwable);
        }
    }

    public static void reportUnreachable(String msg) {
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG
                || ((grayModeEnabled && Doraemon.getRunningMode() == Doraemon.MODE_GRAY))) {
            throw new RuntimeException("method should never reach : " + msg);
        } else {
            DDLog.log("RuntimeCheck", "method should never reach : " + msg);
            DDLog.flush();
            DimensionValueSet dimensionValues = DimensionValueSet.create();
            dimensionValues.setValue("method", msg);
            AnalyticsTracker.commit("mcs_android", "method_never_reach",
                    dimensionValues, MeasureValueSet.create());
        }
    }

    public static void checkCondition(boolean expression, String errorMessage) {
        // Gray-mode failures throw here only when grayModeEnabled is true; debug mode always
        // throws.
        checkConditionStrict(expression, errorMessage, grayModeEnabled);
    }

    public static void checkMainThread() {
        checkCondition(Looper.myLooper() == Looper.getMainLooper(), "should be called on main thread");
    }

    public static void checkMainThreadWithMessage(String errorMessage) {
        // The suffix is appended with no separator, so a message "sync " gives "sync should be
        // called on main thread".
        checkCondition(Looper.myLooper() == Looper.getMainLooper(), errorMessage + "should be called on main thread");
    }

    public static void setGrayModeEnabled(boolean grayModeEnabled) {
        RuntimeCheck2.grayModeEnabled = grayModeEnabled;
    }
}
