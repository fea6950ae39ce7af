package unnamed;

/**
 * Helpers of the card template functions.
 */
public class DXFunctionHelper {
    /** The state of an operator's evaluation over its arguments: shortCircuited stops it at the current one. */
    public static class DXFunctionResult {
        public boolean shortCircuited;
    }
}
