package unnamed

/**
 * Loads the V1 minutes player's media library before its first use. The library is the app's
 * video kit module, which is always there, so the callback is posted on the main thread at once.
 */
object VideoPlayerLoader {
    abstract class LoadCallback {
        abstract fun onSuccess(v: Void?)
    }

    @JvmStatic
    fun load(callback: LoadCallback) {
        MainHandler2.get().post { callback.onSuccess(null) }
    }
}
