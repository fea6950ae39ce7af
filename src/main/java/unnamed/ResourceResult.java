/*
 * Declares the empty class ResourceResult, which has no fields or methods.
 */
package unnamed;

public class ResourceResult {
}
