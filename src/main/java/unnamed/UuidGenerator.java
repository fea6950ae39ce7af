package unnamed;

import java.util.UUID;

/** Makes a new random id for each request. */
public final class UuidGenerator {
    private static final UuidGenerator INSTANCE = new UuidGenerator();

    private UuidGenerator() {
    }

    public static UuidGenerator getInstance() {
        return INSTANCE;
    }

    public String uuid() {
        return UUID.randomUUID().toString();
    }
}
