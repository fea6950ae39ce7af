package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts text on the clipboard. */
object ClipboardUtils {
    @JvmStatic
    fun copy(context: Context, text: String?, label: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text ?: ""))
    }

    /** Copies the text and says so in a toast. */
    @JvmStatic
    fun copyText(context: Context, text: String?, toast: String?) {
        copy(context, text, null)
        if (toast != null) {
            ToastUtils.showToast(toast)
        }
    }
}
