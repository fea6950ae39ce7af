package unnamed

import com.alibaba.android.calendar.widget.ICalendarViewEvent

/** The event that the user is dragging in the week view, if any. */
object EventDragHelper {
    var dragEvent: ICalendarViewEvent? = null
}
