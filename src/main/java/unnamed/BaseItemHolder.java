package unnamed;

/**
 * The item that a list row or header stands for.
 */
public class BaseItemHolder {
}
