package unnamed

import android.app.AlertDialog
import android.content.Context
import android.widget.AdapterView
import androidx.fragment.app.FragmentManager

/** A minutes row's "more" menu: its title and the actions on it (delete). */
class ItemPickerDialog(private val context: Context?, private val fragmentManager: FragmentManager?) {
    fun show(title: String?, listener: AdapterView.OnItemClickListener) {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setTitle(title)
            .setItems(arrayOf(ctx.getString(StringRes2.dt_common_delete))) { _, which ->
                listener.onItemClick(null, null, which, which.toLong())
            }
            .show()
    }
}
