/*
 * Size helpers that give a size only when the receiver is a Collection, plus a flatten that
 * concatenates nested iterables in order into a new ArrayList.
 */
package unnamed

@PublishedApi
internal fun <T> Iterable<T>.sizeOrDefault(def: Int): Int = if (this is Collection<*>) this.size else def

@PublishedApi
internal fun <T> Iterable<T>.sizeOrNull(): Int? = if (this is Collection<*>) this.size else null

fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result
}
