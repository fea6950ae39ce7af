/*
 * Exposes the float negative and positive infinities as read-only properties.
 */
package unnamed

object FloatLimits {
    val negativeInfinity: Float
        get() {
            return Float.NEGATIVE_INFINITY
        }

    val positiveInfinity: Float
        get() {
            return Float.POSITIVE_INFINITY
        }
}
