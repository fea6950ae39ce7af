package unnamed

/** Small list helpers of the minutes player. */
object CollectionUtils3 {
    /** A mutable list of the given items. */
    @JvmStatic
    fun <T> asList(vararg items: T): MutableList<T> = items.toMutableList()

    @JvmStatic
    fun <T> singletonList(item: T): MutableList<T> = mutableListOf(item)

    @JvmStatic
    fun <T> listOf(vararg items: T): MutableList<T> = items.toMutableList()
}
