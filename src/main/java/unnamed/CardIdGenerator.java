package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Ids for cards that come without one (local cards), above the range of the server's ids. */
public final class CardIdGenerator {
    private static final AtomicLong NEXT = new AtomicLong(1L << 52);

    private CardIdGenerator() {
    }

    public static long next() {
        return NEXT.incrementAndGet();
    }
}
