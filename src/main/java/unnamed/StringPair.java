/*
 * Mutable pair of strings; both fields stay null until they are assigned.
 */
package unnamed;

public class StringPair {
    public String first;
    public String second;
}
