package unnamed

import android.os.Handler

/** Where the flash-minutes facade posts its work: the main thread. */
object ActionHelper {
    @JvmStatic
    fun getHandler(): Handler = MainHandler.get()
}
