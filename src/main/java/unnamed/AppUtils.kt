package unnamed

import android.content.Context
import android.widget.Toast

/** The app's toasts, its version and the time, for the offline recorder. */
object AppUtils {
    @JvmStatic
    fun showToast(text: String?) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(ContextUtils.getContext(), text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastRes(resId: Int) {
        showToast(ContextUtils.getString(resId))
    }

    /** The app's version name, as the server records the client that created a task. */
    @JvmStatic
    fun getClientVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
