package unnamed;

/**
 * A plugin that has a place in a sorted list: its sort index, or null when it has none.
 */
public abstract class BaseSlotConfig {
    public abstract Integer getSortIndex();
}
