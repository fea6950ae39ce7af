package unnamed

import android.widget.TextView
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** Names the attendee row of the meeting info sheet of a minutes record. */
class AttendeeTitleBinder(private val flashMinutes: IFlashMinutes, private val titleView: TextView) {
    fun bind() {
        titleView.setText(StringRes2.dt_minutes_detail_conf_attendee)
    }
}
