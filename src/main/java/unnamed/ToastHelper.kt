package unnamed

/** Shows a server's error code to the user, as the recorder does for codes it has no text for. */
object ToastHelper {
    @JvmStatic
    fun showToast(code: String?) {
        AppUtils.showToast(code)
    }
}
