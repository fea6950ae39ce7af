package unnamed;

/**
 * A plugin that has a place in a sorted list: its sort index, or null when it has none.
 */
public abstract class SortableConfig {
    public abstract Integer getSortIndex();
}
