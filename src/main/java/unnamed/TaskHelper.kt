package unnamed

/** Runs a player's setup step after the current main-thread work, then tells its callback. */
object TaskHelper {
    interface Callback {
        fun onSuccess(v: Void?)
    }

    @JvmStatic
    fun execute(callback: Callback) {
        MainHandler3.getHandler().post { callback.onSuccess(null) }
    }
}
