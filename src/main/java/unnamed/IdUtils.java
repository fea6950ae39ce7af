package unnamed;

import java.util.UUID;

/** Ids that a page makes to know its own events again. */
public final class IdUtils {
    private IdUtils() {
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
