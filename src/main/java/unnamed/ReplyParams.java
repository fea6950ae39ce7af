/*
 * Declares the empty class ReplyParams, which has no fields or methods.
 */
package unnamed;

public class ReplyParams {
}
