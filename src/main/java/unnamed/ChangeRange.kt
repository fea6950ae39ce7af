package unnamed

/** Where a list changed: the first position and how many items from there. */
data class ChangeRange(val start: Int, val count: Int)
