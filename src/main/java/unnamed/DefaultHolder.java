/*
 * Declares a subclass of BaseFragment2 that adds no members of its own.
 */
package unnamed;

public class DefaultHolder extends BaseFragment2 {
}
