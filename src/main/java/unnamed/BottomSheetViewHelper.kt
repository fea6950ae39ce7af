package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Works on the sheet of a bottom-sheet dialog fragment. */
object BottomSheetViewHelper {
    /** The sheet that holds the fragment's view, or null while the view has no dialog. */
    fun prepareView(fragment: DialogFragment, view: View?): View? {
        if (view == null) {
            return null
        }
        return fragment.dialog?.window?.findViewById(IdRes3.design_bottom_sheet)
    }

    /** Opens the sheet to its full height, with no half-open state. */
    fun applyContainerStyle(fragment: DialogFragment, view: View?) {
        val sheet = prepareView(fragment, view) ?: return
        sheet.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = it
        }
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
