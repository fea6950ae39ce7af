package unnamed

import android.content.Context
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder
import com.alibaba.android.dingtalkui.dialog.DtBottomSheetDialogFragment

/**
 * A link's "more" sheet: delete (id 1) and cancel. Handing it the listener shows it; a tap on
 * delete goes to the listener with the entry's position and id.
 */
class MoreOptionsDialog(private val context: Context?, private val fragmentManager: FragmentManager) {
    private var dialog: DialogFragment? = null

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        val context = context ?: return
        val items = listOf(
            DtActionSheetItemBuilder(context).setContentText(context.getString(StringRes2.dt_common_delete))
                .setStyle(DeleteItemStyle()).setId(1L).showDivider(true),
            DtActionSheetItemBuilder(context).setContentText(context.getString(StringRes2.cancel))
                .setStyle(ActionSheetItemStyle()).setId(-1L).showDivider(false)
        )
        dialog = DtBottomSheetDialogFragment.Builder(context, fragmentManager)
            .setItems(items, FlashMinutesMoreMenu.ActionSheetClickListener(items, listener))
            .show()
    }
}
