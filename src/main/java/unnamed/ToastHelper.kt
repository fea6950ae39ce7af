package unnamed

/** Shows a server's error code to the user, as the recorder does for codes it has no text for. */
object ToastHelper {
    @JvmStatic
    fun showToast(code: String?) {
        AppUtils.showToast(code)
    }

    @JvmStatic
    fun getInstance(): ToastHelper = this

    fun showText(text: String?) {
        AppUtils.showToast(text)
    }

    fun showError(text: String?) {
        AppUtils.showToast(text)
    }

    fun showResource(id: Int) {
        AppUtils.showToast(ResourceUtils.getString(id))
    }
}
