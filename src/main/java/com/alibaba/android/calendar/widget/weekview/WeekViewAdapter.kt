/*
 * Turns calendar events into entities for the paging week view and handles what the view reports
 * back. The view calls createEntity and createBlockedTimeEntity, and this class builds each
 * entity's title, description line and style from the event's fields. Range and load requests are
 * logged and passed to the data delegate. Long clicks, empty-slot taps and block-time gestures are
 * passed to the touch delegate. Both delegates are optional and set after construction; until
 * then, calls meant for them are skipped. Taps on events are handled here and open a detail page
 * or a merged-event list, and createNewEventBlock adds a draggable block for a new event.
 */
package com.alibaba.android.calendar.widget.weekview

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan
import androidx.core.graphics.ColorUtils
import com.alibaba.android.calendar.data.`object`.InstanceShowObject
import com.alibaba.android.calendar.widget.ICalendarViewEvent
import com.alibaba.android.calendarui.widget.weekview.WeekView
import com.alibaba.android.calendarui.widget.weekview.WeekViewEntity
import java.util.Calendar
import unnamed.ActivityUtils
import unnamed.AppLogger2
import unnamed.CalendarColors
import unnamed.CalendarDateUtils
import unnamed.CalendarDimens
import unnamed.CalendarGrayUtil
import unnamed.CalendarRes
import unnamed.CalendarSettings
import unnamed.CalendarTracker
import unnamed.ContextUtils
import unnamed.ContextUtils2
import unnamed.DotDrawable
import unnamed.DraggableCalendarEvent
import unnamed.DrawableImageSpan
import unnamed.MergedCalendarEvent
import unnamed.MergedEventHandler
import unnamed.ResourceUtils
import unnamed.StringUtils2

class WeekViewAdapter : WeekView.PagingAdapter<ICalendarViewEvent>() {
    private var dataDelegate: OnWeekViewDataDelegate? = null
    private var touchDelegate: OnWeekViewTouchEventDelegate? = null
    /**
     * Hold the range of the latest onLoadMore call, in epoch millis; both stay 0 until the first
     * call.
     */
    var loadStartMillis: Long = 0
    var loadEndMillis: Long = 0
    /**
     * Both icon sizes are read once, when the adapter is created. titleIconSize sizes the share
     * icon in titles, and descIconSize sizes the location and meeting room icons in the
     * description line.
     */
    private val titleIconSize = ResourceUtils.getDimensionPixelSize(CalendarDimens.calendar_day_events_view_title_icon_size)
    private val descIconSize = ResourceUtils.getDimensionPixelSize(CalendarDimens.calendar_day_events_view_desc_icon_size)
    override fun onRangeChanged(firstVisibleDate: Calendar, lastVisibleDate: Calendar) {
        AppLogger2.logInfo("[WeekViewAdapter]onRangeChanged firstVisibleDate=" + firstVisibleDate.timeInMillis + ", lastVisibleDate=" + lastVisibleDate.timeInMillis)
        // The delegate gets the first and last visible days as epoch millis, not as Calendar
        // objects.
        dataDelegate?.onRangeChanged(firstVisibleDate.timeInMillis, lastVisibleDate.timeInMillis)
        CalendarTracker.trackRangeChanged()
    }

    override fun onLoadMore(startDate: Calendar, endDate: Calendar) {
        AppLogger2.logInfo("[WeekViewAdapter]onLoadMore startDate=" + startDate.timeInMillis + ", endDate=" + endDate.timeInMillis)
        // The range is stored before the delegate is called, so it is already current while the
        // delegate loads.
        loadStartMillis = startDate.timeInMillis
        loadEndMillis = endDate.timeInMillis
        dataDelegate?.loadMore(startDate.timeInMillis, endDate.timeInMillis)
    }

    override fun createEntity(item: ICalendarViewEvent): WeekViewEntity {
        return toEntity(item)
    }

    /**
     * The entity is drawn from the show start to the show end, while its instance end comes from
     * the real end time. The gray switch only decides which of meeting room or location is shown
     * when an event has both.
     */
    fun toEntity(event: ICalendarViewEvent): WeekViewEntity {
        val style = buildEventStyle(event)
        val content = buildSubjectText(event)
        val desc = if (unnamed.CalendarGrayUtil.isFirstShowMeetingRoomEnabled()) {
            buildEventTextLocationLast(event)
        } else {
            buildEventTextLocationFirst(event)
        }
        // The id embeds the hashes of the title and desc text plus the strike state, so an edit to subject,
        // location, meeting room or strike state yields a new id even when uniqueId is unchanged.
        val entityId = "${event.uniqueId}_${content.toString().hashCode()}_${desc.toString().hashCode()}_${event.shouldShowStrikeThrough()}_${event.isCanceled or event.isRejected}"
        return WeekViewEntity.Event.Builder(event)
                .setId(entityId)
                .setTitle(content)
                .setStartTime(CalendarDateUtils.convertToCalendar(event.showStartTimeMillis))
                .setEndTime(CalendarDateUtils.convertToCalendar(event.showEndTimeMillis))
                .setInstanceEndTime(CalendarDateUtils.convertToCalendar(event.realEndTimeMillis))
                .setAllDay(event.isAllDay)
                .setLocation(desc)
                .setStyle(style)
                .build()
    }

    /**
     * Builds the card style. Background, title and description colors come straight from the
     * event, and the description uses the title color.
     */
    fun buildEventStyle(event: ICalendarViewEvent): WeekViewEntity.Style {
        val alpha = getEventAlpha(event)
        val cardStyleTitleColor = event.cardStyleTitleColor
        val cardStyleSelectedTitleColor = event.cardStyleSelectedTitleColor

        // Only the dot takes the alpha from getEventAlpha. For example, indicator 0xFF3366FF on a
        // past event becomes 0x663366FF.
        val colorRes = ColorUtils.setAlphaComponent(event.indicatorColor, alpha)

        val style = WeekViewEntity.Style.Builder()
                .setBackgroundColor(event.cardStyleBodyColor)
                .setTitleColor(cardStyleTitleColor)
                .setSelectedTitleColor(cardStyleSelectedTitleColor)
                .setDotColor(colorRes)
                .setIsBlock(event.isShowCardStyleBorder)
                .setDescColor(event.cardStyleTitleColor)
        // A bodyBgDrawable of -1 means no body pattern. Any other value is loaded as a drawable
        // and drawn with the common foreground pattern color and the week view border width.
        val pattern: WeekViewEntity.Style.Pattern? = if (event.bodyBgDrawable != -1) {
            val patternColor = ContextUtils.getColor(CalendarColors.ui_common_content_fg_color_alpha_12)
            val strokeWidth = ContextUtils.getDimensionPixelSize(CalendarDimens.calendar_week_view_event_border_width)
            val drawable = ContextUtils.getDrawable(event.bodyBgDrawable)
            WeekViewEntity.Style.Pattern.Body(patternColor, strokeWidth, drawable)
        } else {
            null
        }
        if (pattern != null) {
            style.setBodyPattern(pattern)
        }
        return style.build()
    }

    /**
     * Blocked-time cards get a white title over the given color and are not drawn in block style.
     */
    fun buildBlockedTimeStyle(event: ICalendarViewEvent, color: Int): WeekViewEntity.Style {
        val context: Context = ContextUtils.getContext()
        val resources: Resources = context.resources
        return WeekViewEntity.Style.Builder()
                .setBackgroundColor(color)
                .setTitleColor(resources.getColor(CalendarColors.ui_common_white1_color))
                .setIsBlock(false)
                .build()
    }

    /**
     * For shared-calendar events the folder name comes first, followed by one icon and either the
     * location or the meeting room, with location preferred. Both values are trimmed, so
     * whitespace-only values count as empty.
     */
    fun buildEventTextLocationFirst(event: ICalendarViewEvent): SpannableString {
        val folderName = getFolderNameIfShared(event)
        val location = if (TextUtils.isEmpty(event.location)) {
            ""
        } else {
            event.location.trim()
        }
        val meetingRoom = if (TextUtils.isEmpty(event.meetingRoom)) {
            ""
        } else {
            event.meetingRoom.trim()
        }
        // A shared event with neither location nor meeting room gets only the folder name, with no
        // icon and no strikethrough.
        if (!TextUtils.isEmpty(folderName)) {
            if (TextUtils.isEmpty(location) && TextUtils.isEmpty(meetingRoom)) {
                return SpannableString(folderName)
            }
        }
        // Example: folder "Team" with location "A1" gives "Team" plus two spaces (start = 6), then
        // the icon placeholder at 6, then "A1" at 7..9.
        val text = StringBuilder()
        var start = 0
        if (!TextUtils.isEmpty(folderName)) {
            text.append(folderName)
            text.append("  ")
            start = text.length
        }
        // This single space is where the icon ImageSpan is drawn, so start always points at it;
        // without a folder, start stays 0.
        text.append(" ")
        val spannedText = if (!TextUtils.isEmpty(location)) {
            text.append(location)
            (SpannableStringBuilder(text)).apply {
                setSpan(locationIcon(event), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else if (!TextUtils.isEmpty(meetingRoom)) {
            text.append(meetingRoom)
            (SpannableStringBuilder(text)).apply {
                setSpan(meetingRoomIcon(event), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableStringBuilder(text)
        }

        val spannableString = spannedText.build()
        // The strikethrough begins one character after the icon, so it covers only the location or
        // room text and never the folder name or the icon.
        if (event.isCanceled or event.isRejected) {
            spannableString.setSpan(StrikethroughSpan(), start + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * Builds the same layout as buildEventTextLocationFirst, but the meeting room is preferred
     * over the location when both are set.
     */
    fun buildEventTextLocationLast(event: ICalendarViewEvent): SpannableString {
        val folderName = getFolderNameIfShared(event)
        val location = if (TextUtils.isEmpty(event.location)) {
            ""
        } else {
            event.location.trim()
        }
        val meetingRoom = if (TextUtils.isEmpty(event.meetingRoom)) {
            ""
        } else {
            event.meetingRoom.trim()
        }
        if (!TextUtils.isEmpty(folderName)) {
            if (TextUtils.isEmpty(location) && TextUtils.isEmpty(meetingRoom)) {
                return SpannableString(folderName)
            }
        }
        val text = StringBuilder()
        var start = 0
        if (!TextUtils.isEmpty(folderName)) {
            text.append(folderName)
            text.append("  ")
            start = text.length
        }
        text.append(" ")
        val spannedText = if (!TextUtils.isEmpty(meetingRoom)) {
            text.append(meetingRoom)
            (SpannableStringBuilder(text)).apply {
                setSpan(meetingRoomIcon(event), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else if (!TextUtils.isEmpty(location)) {
            text.append(location)
            (SpannableStringBuilder(text)).apply {
                setSpan(locationIcon(event), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableStringBuilder(text)
        }
        val spannableString = spannedText.build()
        if (event.isCanceled or event.isRejected) {
            spannableString.setSpan(StrikethroughSpan(), start + 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    /**
     * A null or empty subject becomes an empty title. All title text gets the medium sans-serif
     * typeface, and it is struck through when shouldShowStrikeThrough is true.
     */
    fun buildSubjectText(event: ICalendarViewEvent): SpannableStringBuilder {
        val title = if (TextUtils.isEmpty(event.subject)) {
            ""
        } else {
            event.subject
        }

        // For shared events, a leading space carries the share icon tinted with the title color.
        // The typeface and strikethrough spans then start at index 1, so they skip the icon.
        return if (event.isShareCalendar) {
            val shareColor = event.cardStyleTitleColor
            val shareIcon = DotDrawable(CalendarRes.icon_share_new_fill.let {
                ResourceUtils.getDrawable(it)
            }, shareColor).apply {
                height = titleIconSize
                width = titleIconSize
                setBounds(0, 0, titleIconSize, titleIconSize)
            }
            val imgSpan = DrawableImageSpan(shareIcon)
            val appendText = StringUtils2.concat(" ", title)
            SpannableStringBuilder(appendText).apply {
                setSpan(imgSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(TypefaceSpan("sans-serif-medium"), 1, appendText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (event.shouldShowStrikeThrough()) {
                    setSpan(StrikethroughSpan(), 1, appendText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } else {
            SpannableStringBuilder(title).apply {
                setSpan(TypefaceSpan("sans-serif-medium"), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (event.shouldShowStrikeThrough()) {
                    setSpan(StrikethroughSpan(), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Copies the builder's text and spans into a SpannableString; spans added to the copy later do
     * not reach the builder.
     */
    fun SpannableStringBuilder.build(): SpannableString {
        return SpannableString.valueOf(this)
    }

    /**
     * Non-shared events get an empty string, which both description builders treat as having no
     * folder.
     */
    fun getFolderNameIfShared(event: ICalendarViewEvent): String {
        return if (event.isShareCalendar) {
            event.folderName
        } else {
            ""
        }
    }

    // Past or struck-through events are drawn dimmed
    fun getEventAlpha(event: ICalendarViewEvent): Int {
        // An event ending exactly now still counts as current because the check is <=. The value
        // 0x66 is 102 of 255, about 40% opacity.
        return if (ActivityUtils.currentTimeMillis() <= event.realEndTimeMillis && !event.shouldShowStrikeThrough()) {
            0xff
        } else {
            0x66
        }
    }

    /**
     * Each call makes a new icon tinted with the title color, with its bounds moved one pixel down
     * from the top.
     */
    fun locationIcon(event: ICalendarViewEvent): ImageSpan {
        val locationIcon = DotDrawable(ResourceUtils.getDrawable(CalendarRes.icon_loca), event.cardStyleTitleColor).apply {
            height = descIconSize
            width = descIconSize
            setBounds(0, 1, descIconSize, descIconSize + 1)
        }
        return DrawableImageSpan(locationIcon)
    }

    /**
     * Same sizing, tint and one-pixel offset as locationIcon, but with the meeting room icon.
     */
    fun meetingRoomIcon(event: ICalendarViewEvent): ImageSpan {
        val locationIcon = DotDrawable(ResourceUtils.getDrawable(CalendarRes.icon_meetingroom), event.cardStyleTitleColor).apply {
            height = descIconSize
            width = descIconSize
            setBounds(0, 1, descIconSize, descIconSize + 1)
        }
        return DrawableImageSpan(locationIcon)
    }

    /**
     * A null instance id yields "drag_null" through the string template.
     */
    fun getDragEventId(instanceId: String?): String {
        return "drag_$instanceId"
    }

    /**
     * When the merge switch is off, every event opens its detail page, merged or not. When it is
     * on, only MergedCalendarEvent instances open the merged-event list. The event click is
     * tracked in every branch.
     */
    override fun onEventClick(event: ICalendarViewEvent) {
        AppLogger2.logEvent(true, "[WeekViewAdapter]onEventClick data=$event")
        when {
            !unnamed.CalendarGrayUtil.isThreeDayViewMergeDataEnabled() -> {
                event.dayEventDelegate.navToDetail(ActivityUtils.getActivity(context))
            }
            event is MergedCalendarEvent -> {
                // Merged events show their list in the hosting fragment activity instead of
                // opening a detail page, and the merged click is tracked on its own.
                MergedEventHandler.showMergedEvents(ContextUtils2.getFragmentActivity(context), event, null)
                CalendarTracker.trackMergedEventClick()
            }
            else -> {
                event.dayEventDelegate.navToDetail(ActivityUtils.getActivity(context))
            }
        }
        CalendarTracker.trackEventClick()
    }

    /**
     * The base class handles the long click first, and then the delegate, if set, is told.
     */
    override fun onEventLongClick(event: ICalendarViewEvent) {
        super.onEventLongClick(event)
        touchDelegate?.onEventLongClick(event)
    }

    override fun onEmptyViewClick(calendar: Calendar) {
        AppLogger2.logInfo("[WeekViewAdapter]onEmptyViewClick time=$calendar")
        touchDelegate?.onEmptyViewClick(calendar)
    }

    override fun onEmptyViewLongClick(calendar: Calendar) {
        AppLogger2.logInfo("[WeekViewAdapter]onEmptyViewLongClick time=$calendar")
        touchDelegate?.onEmptyViewLongClick(calendar)
    }

    override fun onUpdateEventTimeWithHotZone() {
        touchDelegate?.onUpdateEventTimeWithHotZone()
    }

    override fun onBlockDragging() {
        touchDelegate?.onBlockDragging()
    }

    /**
     * As with the long click, the base handling runs before the delegate for block-time clicks and
     * removals.
     */
    override fun onBlockTimeClick(item: ICalendarViewEvent?, start: Calendar, end: Calendar) {
        super.onBlockTimeClick(item, start, end)
        touchDelegate?.onBlockTimeClick(item, start, end)
    }

    override fun onBlockTimeRemoved(item: ICalendarViewEvent?, start: Calendar, end: Calendar) {
        super.onBlockTimeRemoved(item, start, end)
        touchDelegate?.onBlockTimeRemoved(item, start, end)
    }

    /**
     * Builds the draggable block for a new or moved event. Its id is the event id, and its times
     * come from the show start and end.
     */
    override fun createBlockedTimeEntity(item: ICalendarViewEvent): WeekViewEntity.BlockedTime<ICalendarViewEvent> {
        val startCalendar = Calendar.getInstance().apply {
            timeInMillis = item.showStartTimeMillis
        }
        val endCalendar = Calendar.getInstance().apply {
            timeInMillis = item.showEndTimeMillis
        }
        val entityId = item.eventId
        // A color of 0 means none was set, so the block falls back to the common green.
        val backgroundColor = if (item.color != 0) {
            item.color
        } else {
            ResourceUtils.getColor(CalendarColors.ui_common_green1_color)
        }
        // The item must be a DraggableCalendarEvent; any other ICalendarViewEvent makes this cast
        // throw ClassCastException.
        val drag = item as DraggableCalendarEvent
        val type = drag.getCreateType()
        // Blocks made by a tap or a long press on empty space show the default new-event title
        // instead of the subject.
        val title = if (TextUtils.equals(type, "new_event") || TextUtils.equals(type, "long_click_new_event")) {
            ContextUtils.getString(CalendarRes.dt_ding_calendar_longpress_drag_create_default_title)
        } else {
            drag.subject
        }

        return WeekViewEntity.BlockedTime.Builder(item)
                .setId(entityId)
                .setTitle(title)
                .setStartTime(startCalendar)
                .setEndTime(endCalendar)
                .setStyle(buildBlockedTimeStyle(item, backgroundColor))
                .setBackground(createBlockedTimeBackground(backgroundColor))
                .build() as WeekViewEntity.BlockedTime<ICalendarViewEvent>
    }

    /**
     * The white foreground matches the title color set by buildBlockedTimeStyle, over the same
     * background color.
     */
    fun createBlockedTimeBackground(color: Int): WeekViewEntity.BlockedTime.Background {
        val context: Context = ContextUtils.getContext()
        val resources: Resources = context.resources
        return WeekViewEntity.BlockedTime.Background.Builder()
                .setForegroundColor(resources.getColor(CalendarColors.ui_common_white1_color))
                .setBackgroundColor(color)
                .build()
    }

    /**
     * Changes the minute of the caller's Calendar in place. The block's length comes from the
     * default event duration setting.
     */
    fun createNewEventBlock(calendar: Calendar, eventId: String) {
        // Round the minute up to the next half hour, then start the block half an hour earlier
        val minute = calendar.get(Calendar.MINUTE)
        // Traced: 10:17 rounds to 10:30, so the block starts at 10:00. 10:30 stays 10:30 and also
        // starts at 10:00. 10:45 becomes minute 60, which the lenient Calendar rolls to 11:00, so
        // the block starts at 10:30. 10:00 stays 10:00, so the block starts at 9:30.
        val remainder = if (minute % 30 == 0) 0 else 30
        calendar.set(Calendar.MINUTE, minute - minute % 30 + remainder)
        val startMillis = calendar.timeInMillis - 1000 * 60 * 30
        val instance = InstanceShowObject()
        instance.instanceStartTimeMillis = startMillis
        // For example, a 60-minute default duration makes a block starting at 10:00 end at 11:00.
        // The L suffix keeps the product in Long arithmetic.
        instance.instanceEndTimeMillis = instance.instanceStartTimeMillis + unnamed.CalendarSettings.getDefaultEventDurationMinutes() * 60000L
        // The block carries the given event id and is handed to the view through addDragEvent.
        val createEvent = DraggableCalendarEvent(startMillis, instance)
        createEvent.setEventId(eventId)
        addDragEvent(createEvent)
    }

    /**
     * Passing null detaches the delegate, and later range and load calls then only log and track.
     */
    fun setDataDelegate(dataDelegate: OnWeekViewDataDelegate?) {
        this.dataDelegate = dataDelegate
    }

    /**
     * Passing null detaches the listener, so later touch callbacks reach only the base class and
     * the logger.
     */
    fun setTouchDelegate(listener: OnWeekViewTouchEventDelegate?) {
        this.touchDelegate = listener
    }

    /**
     * Receives the times in epoch millis: loadMore for the range the view wants filled, and
     * onRangeChanged for the visible range.
     */
    interface OnWeekViewDataDelegate {
        fun loadMore(startMillis: Long, endMillis: Long)
        fun onRangeChanged(firstVisibleDate: Long, lastVisibleDate: Long)
    }

    /**
     * Callbacks for gestures the adapter forwards: long clicks, empty-slot taps, hot-zone time
     * updates, dragging and block-time clicks or removals.
     */
    interface OnWeekViewTouchEventDelegate {
        fun onEventClick(data: ICalendarViewEvent)
        fun onEventLongClick(data: ICalendarViewEvent)
        fun onEmptyViewClick(time: Calendar)
        fun onEmptyViewLongClick(time: Calendar)
        fun onUpdateEventTimeWithHotZone()
        fun onBlockDragging()
        fun onBlockTimeClick(data: ICalendarViewEvent?, start: Calendar, end: Calendar)
        fun onBlockTimeRemoved(data: ICalendarViewEvent?, start: Calendar, end: Calendar)
    }

    companion object
}
