package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON parsing for the module's models. */
object FastJsonProxy {
    private val gson = Gson()

    /** The objects of a JSON array; an empty or missing text gives an empty list. */
    fun <T> parseArray(text: String?, type: Class<T>): MutableList<T> {
        if (text.isNullOrEmpty()) {
            return mutableListOf()
        }
        val listType = TypeToken.getParameterized(MutableList::class.java, type).type
        return gson.fromJson<MutableList<T>>(text, listType) ?: mutableListOf()
    }
}
