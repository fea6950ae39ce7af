package unnamed

/** A key and its value as text, as the pages hand them to a route's parameters. */
object PairBuilder {
    @JvmStatic
    fun pair(key: String, value: Any?): Pair<String, String?> = key to value?.toString()
}
