/*
 * Declares the empty class RequestModel, which has no fields or methods.
 */
package unnamed;

public class RequestModel {
}
