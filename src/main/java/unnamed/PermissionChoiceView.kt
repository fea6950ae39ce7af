package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** One right to pick in the set-permission sheet: a row of icon, title and note, with its mark. */
class PermissionChoiceView private constructor(private val item: ChoiceItem) {
    fun icon(): TextView = item.icon

    fun note(): TextView = item.note

    fun title(): TextView = item.label

    fun root(): View = item.root

    fun index(): Int = item.index

    fun isSelected(): Boolean = item.checked

    fun setSelected(selected: Boolean) {
        item.checked = selected
    }

    companion object {
        fun create(context: Context, parent: ViewGroup, index: Int) =
            PermissionChoiceView(ChoiceItem.create(context, parent, index))
    }
}
