package owt.base.utils;

import owt.base.log.OwtLog;

/** Marks code that a caller should not reach; reaching it is logged. */
public final class RuntimeCheck {
    private RuntimeCheck() {
    }

    public static void methodNeverReach(String name) {
        OwtLog.w("RuntimeCheck", "method should not be reached: " + name);
    }
}
