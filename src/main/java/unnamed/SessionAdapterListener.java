/*
 * An empty class with no members; only its type exists.
 */
package unnamed;

public class SessionAdapterListener {
}
