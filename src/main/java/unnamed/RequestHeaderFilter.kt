package unnamed

/** Headers that a remote call carries, added to its callback before the call is sent. */
class RequestHeaderFilter {
    val headers = LinkedHashMap<String, String?>()

    fun addHeader(name: String, value: String?) {
        headers[name] = value
    }

    companion object {
        /** The value of a header that one of the callback's filters holds, or null. */
        @JvmStatic
        fun headerOf(callback: LoadCallback<*>, name: String): String? {
            return callback.beforeFilters.filterIsInstance<RequestHeaderFilter>().lastOrNull { it.headers.containsKey(name) }?.headers?.get(name)
        }
    }
}
