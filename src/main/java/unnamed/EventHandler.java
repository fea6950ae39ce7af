/*
 * An empty class with no members; it only names a type.
 */
package unnamed;

public class EventHandler {
}
