/*
 * A controller whose release() does nothing, so it can be called any number of times.
 */
package unnamed;

public class InteractController {
    public void release() { }
}
