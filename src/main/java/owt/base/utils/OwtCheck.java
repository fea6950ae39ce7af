package owt.base.utils;

import owt.base.log.OwtLog;

/** A check that only reports: a failed one is logged. */
public final class OwtCheck {
    private OwtCheck() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            OwtLog.e("OwtCheck", message);
        }
    }
}
