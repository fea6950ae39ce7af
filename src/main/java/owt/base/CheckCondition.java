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

    /** A check that holds in every build: a null fails at once. */
    public static void RCHECK(Object notNull) {
        if (notNull == null) {
            throw new IllegalArgumentException("RCHECK failed");
        }
    }
}
