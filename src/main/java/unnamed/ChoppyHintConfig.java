package unnamed;

/** Where the choppy hint goes among the player's views: on top of the others. */
public final class ChoppyHintConfig {
    public static final int DEFAULT_POSITION = Integer.MAX_VALUE;

    private ChoppyHintConfig() {
    }
}
