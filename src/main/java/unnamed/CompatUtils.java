/*
 * Static helpers that keep results the same across Android versions and gate a newer-target
 * feature.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.doraemon.utils.CommonUtils;

import java.util.Objects;

public class CompatUtils {
    public static int hashLong(long value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Long.hashCode(value);
        }

        // Before API 24 the hash is computed by hand with the same formula Long.hashCode uses, XOR
        // of the high and low 32 bits, so both paths agree; 1L << 32 gives 1.
        return (int) (value ^ (value >>> 32));
    }

    public static boolean isTarget30Enabled(Context context) {
        // All three must hold: the target-30 feature is on for this context, the device runs API
        // 30 or higher, and OverseasChecker allows it.
        return CommonUtils.isTarget30FeatureEnable(context) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                && OverseasChecker.isEnabled();
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Returns the given value unchanged.
     */
    public static int passThroughInt(int count) {
        return count;
    }
}
