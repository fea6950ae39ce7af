package unnamed;

/** An entry of a list that the user picks from. */
public interface SelectableItem {
}
