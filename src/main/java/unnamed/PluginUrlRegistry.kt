/*
 * Process-wide map from plugin id to URL. Registering an id again replaces its URL, and an unknown
 * id yields null.
 */
package unnamed

object PluginUrlRegistry {
    var currentUrl: String? = null
    
    private val pluginUrls = mutableMapOf<String, String>()
    
    fun registerUrl(pluginId: String, url: String) {
        pluginUrls.put(pluginId, url)
    }
    
    fun getUrl(pluginId: String): String? {
        return pluginUrls.get(pluginId)
    }
}
