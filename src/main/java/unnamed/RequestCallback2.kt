package unnamed

/** The answer of a module call: the loaded value, or the error code, reason and cause. */
interface RequestCallback2<T> {
    fun onLoadSuccess(result: T?)
    fun onException(code: String?, reason: String?, cause: Throwable?)
}
