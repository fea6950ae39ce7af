package unnamed

/** Task ids as a caller hands them over: a list of numbers or texts, or a text such as "[1,2]" or "1,2". */
object IdListParser {
    @JvmStatic
    fun parseIdList(value: Any?): List<Long>? {
        val items: List<Any?> = when (value) {
            null -> return null
            is Collection<*> -> value.toList()
            is Array<*> -> value.toList()
            else -> value.toString().trim().removePrefix("[").removeSuffix("]").split(',')
        }
        return items.mapNotNull { item ->
            when (item) {
                is Number -> item.toLong()
                else -> item?.toString()?.trim()?.trim('"')?.toLongOrNull()
            }
        }
    }
}
