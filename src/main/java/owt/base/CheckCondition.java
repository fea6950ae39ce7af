package owt.base;

import unnamed.RuntimeCheck2;

/** Debug checks of the conference client: a failed check throws in debug runs and is reported otherwise. */
public final class CheckCondition {
    private CheckCondition() {
    }

    public static void DCHECK(boolean condition) {
        RuntimeCheck2.checkCondition(condition, "DCHECK failed");
    }

    public static void DCHECK(Object notNull) {
        DCHECK(notNull != null);
    }
}
