package unnamed

/** Parameters a remote call carries beside its request (e.g. the organisation it is made for). */
class RequestFilter {
    val params: MutableMap<String, String?> = LinkedHashMap()

    fun addParam(key: String, value: String?) {
        params[key] = value
    }
}
