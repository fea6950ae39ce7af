package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Makes the top panel's recorder badge (switch recorder_view): a label that the meeting's minutes
 * are recorded, added to the panel (a ConstraintLayout) for the panel to place. Null without a
 * screen or such a panel.
 */
class RecorderViewCreator {

    fun createView(activity: Activity?, parent: ViewGroup?): View? {
        if (activity == null || parent !is ConstraintLayout) {
            return null
        }
        val view = TextView(activity)
        view.setText(com.alibaba.android.rimet.R.string.conf_recorder_on)
        view.setTextColor(0xFFFFFFFF.toInt())
        parent.addView(view, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }
}
