package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** One right to pick: a row of icon, label and note; a checked row shows its mark. */
class ChoiceItem private constructor(val root: View, val index: Int) {
    val icon: TextView = root.findViewById(IdRes3.choice_icon)
    val label: TextView = root.findViewById(IdRes3.choice_label)
    val note: TextView = root.findViewById(IdRes3.choice_note)
    private val mark: View = root.findViewById(IdRes3.choice_mark)

    var checked: Boolean = false
        set(value) {
            field = value
            root.isSelected = value
            mark.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    companion object {
        /** Inflates the row for the parent, not yet added to it. */
        fun create(context: Context, parendView: ViewGroup, index: Int): ChoiceItem =
            ChoiceItem(LayoutInflater.from(context).inflate(LayoutRes3.flash_minutes_permission_choice_item, parendView, false), index)
    }
}
