package unnamed

import com.google.gson.JsonParseException
import com.google.gson.JsonParser

/** Reads the server's dialog context, a JSON object of strings (e.g. title and content). */
object ContextParser {
    fun parseMap(context: String): Map<String, String?> {
        val json = try {
            JsonParser.parseString(context)
        } catch (e: JsonParseException) {
            null
        }
        if (json == null || !json.isJsonObject) return emptyMap()
        return json.asJsonObject.entrySet().associate { (key, value) ->
            key to (if (value.isJsonPrimitive) value.asString else null)
        }
    }
}
