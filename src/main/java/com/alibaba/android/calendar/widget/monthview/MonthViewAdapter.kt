/*
 * Turns calendar events into CalendarPageItem event cards for a paged month view, and passes the
 * view's click and paging callbacks on to two optional delegates. buildCard is the entry point. It
 * converts the event's display and real time ranges to Calendar objects, then assembles the
 * subject, title, location, card style, share folder name and event info through the helper
 * builders below. Styling branches on the event's runtime type: DraggableCalendarEvent and
 * MailEvent are read through their own show or instance objects, and every other event gets
 * defaults. The two delegate fields are the only mutable state, and each callback does nothing
 * while its delegate is null.
 */
package com.alibaba.android.calendar.widget.monthview

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan

import com.alibaba.android.calendar.base.model.enumeration.CalendarSharePrivilege
import com.alibaba.android.calendar.data.`object`.MailEvent
import com.alibaba.android.calendar.widget.ICalendarViewEvent
import com.alibaba.android.calendarui.widget.base.CalendarUICallback
import com.alibaba.android.calendarui.widget.monthview.CalendarPageItem
import com.alibaba.android.calendarui.widget.monthview.PagingAdapter

import java.util.Calendar

import kotlin.math.max
import kotlin.math.min

import unnamed.ActivityUtils
import unnamed.AliMailEventUtil
import unnamed.CalendarColorRes
import unnamed.CalendarDimenRes
import unnamed.CalendarDrawableRes
import unnamed.CalendarGrayUtil
import unnamed.CalendarStringRes
import unnamed.CalendarUIManager
import unnamed.CenteredImageSpan
import unnamed.DimenConst
import unnamed.DraggableCalendarEvent
import unnamed.IconFontDrawable
import unnamed.IndicatorDrawableUtils
import unnamed.InstanceShowObjectUtils
import unnamed.MergedCalendarEvent
import unnamed.ResourceUtils

class MonthViewAdapter : PagingAdapter<ICalendarViewEvent>() {

    /**
     * Receives user actions from the month view; onMergeClick casts the merged payload before it
     * is passed here.
     */
    interface OnMonthViewTouchEventDelegate {
        fun onEventClick(event: ICalendarViewEvent)
        fun onCreateEventClick(calendar: Calendar)
        fun onMergeEventViewClick(mergedEvent: ICalendarViewEvent, callback: CalendarUICallback<Void>)
    }

    /**
     * Receives paging and selection changes as epoch milliseconds read from the Calendar
     * arguments.
     */
    interface OnMonthViewDataDelegate {
        fun loadMore(startDate: Long, endDate: Long)
        fun onDateChanged(time: Long)
    }

    /**
     * Read by onItemClick, onCreateEvent and onMergeClick; while it is null those clicks are
     * dropped.
     */
    @JvmField
    var touchEventDelegate: OnMonthViewTouchEventDelegate? = null
    /**
     * Read by onLoadMore and onSelectedDateChanged; while it is null those notifications are
     * dropped.
     */
    @JvmField
    var dataDelegate: OnMonthViewDataDelegate? = null

    override fun buildCard(item: ICalendarViewEvent): CalendarPageItem {
        // Show times give the card's placement range, and the real times set below carry the
        // event's own start and end. Each goes into a separate Calendar in the default time zone,
        // so the builder never shares one instance.
        val startCal = Calendar.getInstance()
        startCal.timeInMillis = item.showStartTimeMillis
        val endCal = Calendar.getInstance()
        endCal.timeInMillis = item.showEndTimeMillis

        val eventId = item.eventId
        val titleColor = item.cardStyleTitleColor

        val subjectString = buildSubjectText(item)

        val builder = CalendarPageItem.EventCard.Builder(item)
                .setEventId(eventId)
                .setSubject(subjectString)
                .setStartTime(startCal)
                .setEndTime(endCal)

        val showStartCal = Calendar.getInstance()
        showStartCal.timeInMillis = item.realStartTimeMillis
        builder.setRealStartTime(showStartCal)
        val showEndCal = Calendar.getInstance()
        showEndCal.timeInMillis = item.realEndTimeMillis
        builder.setRealEndTime(showEndCal)

        // The location icon takes the theme's level-3 color and the event title text size, so the
        // icon and the text match in height.
        val locationText = buildLocationText(
                item,
                CalendarUIManager.getThemeManager().getColor(CalendarColorRes.ui_common_level3_base_color),
                CalendarUIManager.getContext().resources.getDimensionPixelOffset(CalendarDimenRes.calendar_day_events_view_event_title_text_size))

        // The card style uses cardStyleTitleColor, whereas the title and event info use
        // item.titleColor, so changing one leaves the other as it is.
        return builder
                .setAllDay(item.isAllDay)
                .setMerged(item is MergedCalendarEvent)
                .setTask(item.isTaskOrTbTask)
                .setCardStyle(buildBackgroundStyle(item, titleColor))
                .setTitle(buildTitleText(item))
                .setLocation(locationText)
                .setFolderName(getShareFolderName(item))
                .setEventInfo(buildEventInfo(item))
                .setSortedTime(item.sortedTime)
                .build()
    }

    fun buildSubjectText(item: ICalendarViewEvent): SpannableStringBuilder {
        // The trimmed generic subject is only a fallback. Draggable events replace it with
        // originSubject and mail events with the real subject, even when those are empty.
        var eventText = if (TextUtils.isEmpty(item.subject)) "" else item.subject.trim()
        if (item is DraggableCalendarEvent) {
            val instanceShowObject = item.instanceShowObject
            eventText = if (TextUtils.isEmpty(instanceShowObject.originSubject)) "" else instanceShowObject.originSubject.trim()
        } else if (item is MailEvent) {
            val mailEventInstance = item.mailEventInstance
            eventText = if (TextUtils.isEmpty(AliMailEventUtil.getRealSubject(mailEventInstance))) "" else AliMailEventUtil.getRealSubject(mailEventInstance).trim()
        }

        val eventStr = SpannableStringBuilder(eventText)
        // The medium typeface and, for strike-through events, the strike-through cover the whole
        // text; on an empty subject both spans have zero length.
        eventStr.setSpan(TypefaceSpan("sans-serif-medium"), 0, eventStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (item.shouldShowStrikeThrough()) {
            eventStr.setSpan(StrikethroughSpan(), 0, eventStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return eventStr
    }

    fun buildTitleText(item: ICalendarViewEvent): SpannableStringBuilder {
        // Picks the text as buildSubjectText does, except that draggable events use
        // instanceShowObject.subject rather than originSubject.
        var eventText = if (TextUtils.isEmpty(item.subject)) "" else item.subject.trim()
        if (item is DraggableCalendarEvent) {
            val instanceShowObject = item.instanceShowObject
            eventText = if (TextUtils.isEmpty(instanceShowObject.subject)) "" else instanceShowObject.subject.trim()
        } else if (item is MailEvent) {
            val mailEventInstance = item.mailEventInstance
            eventText = if (TextUtils.isEmpty(AliMailEventUtil.getRealSubject(mailEventInstance))) "" else AliMailEventUtil.getRealSubject(mailEventInstance).trim()
        }

        val eventStr = SpannableStringBuilder(eventText)
        eventStr.setSpan(TypefaceSpan("sans-serif-medium"), 0, eventStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (item.shouldShowStrikeThrough()) {
            eventStr.setSpan(StrikethroughSpan(), 0, eventStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Unlike the subject, the title also carries the event's title color across its full
        // length.
        eventStr.setSpan(ForegroundColorSpan(item.titleColor), 0, eventStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return eventStr
    }

    fun buildBackgroundStyle(item: ICalendarViewEvent, titleColor: Int): CalendarPageItem.CardStyle {
        val builder = CalendarPageItem.CardStyle.Builder().setTitleColor(titleColor)
        // Branches are checked in order, so a draggable event that shows a border gets only the
        // border, even if it also has a body drawable or strike-through.
        when (item) {
            is DraggableCalendarEvent -> {
                if (item.isShowCardStyleBorder) {
                    applyCardBorder(builder, titleColor)
                } else if (item.bodyBgDrawable != -1) {
                    applyUnresponseBackground(builder, titleColor)
                } else if (item.shouldShowStrikeThrough()) {
                    // Strike-through events are tinted with cardStyleBodyColor instead of the
                    // title color.
                    applyCardBodyAlpha(builder, item.cardStyleBodyColor)
                } else {
                    applyDefaultBody(builder, titleColor)
                }
            }
            is MailEvent -> {
                val meventInstance = item.mailEventInstance
                if (AliMailEventUtil.isShowCardStyleBorder(meventInstance)) {
                    applyCardBorder(builder, titleColor)
                } else if (AliMailEventUtil.isShowUnresponseBackground(meventInstance)) {
                    applyUnresponseBackground(builder, titleColor)
                } else {
                    applyDefaultBody(builder, titleColor)
                }
            }
            else -> {
                applyDefaultBody(builder, titleColor)
            }
        }
        return builder.build()
    }

    fun buildLocationText(item: ICalendarViewEvent, locationIconColor: Int, locationIconSize: Int): CharSequence {
        // Returns an empty string, with no icon, only when both location and meeting room are
        // empty.
        if (TextUtils.isEmpty(item.location) && TextUtils.isEmpty(item.meetingRoom)) return ""
        val span = createLocationSpan(item, locationIconColor, locationIconSize)
        // The leading space is a placeholder that the icon span covers. With
        // isFirstShowMeetingRoomEnabled on, the meeting room wins when it is set; otherwise the
        // location wins. Example: location "Hall" with an empty meeting room gives " Hall" either
        // way.
        var locationText = SpannableStringBuilder(" ").append(if (CalendarGrayUtil.isFirstShowMeetingRoomEnabled()) {
            if (!TextUtils.isEmpty(item.meetingRoom)) item.meetingRoom else item.location
        } else {
            if (!TextUtils.isEmpty(item.location)) item.location else item.meetingRoom
        })
        // The span covers exactly index 0, the placeholder space.
        locationText.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannableString.valueOf(locationText)
    }

    fun buildEventInfo(item: ICalendarViewEvent): CalendarPageItem.EventInfo {
        return CalendarPageItem.EventInfo.Builder()
                .setTitleColor(item.titleColor)
                .setLayersIcon(ResourceUtils.getString(CalendarStringRes.icon_layers_line))
                .setShareIcon(if (item.isShareCalendar) ResourceUtils.getString(CalendarStringRes.icon_share_new_fill) else "")
                .setAlpha(item.alphaFloat)
                .setIndicatorDrawable(CalendarPageItem.DrawableSpec(createIndicatorDrawable(item)))
                .build()
    }

    fun getShareFolderName(item: ICalendarViewEvent): String? {
        // Returns null for non-shared events even when folderName is set.
        return if (item.isShareCalendar) item.folderName else null
    }

    fun applyDefaultBody(builder: CalendarPageItem.CardStyle.Builder, titleColor: Int) {
        // Keeps the title color's RGB at alpha 0.12; withAlpha shows the numbers.
        builder.setBackgroundColor(withAlpha(0.12f, titleColor))
    }

    fun applyUnresponseBackground(builder: CalendarPageItem.CardStyle.Builder, titleColor: Int) {
        val servicesContext = ResourceUtils.getContext()
        val resources = servicesContext.resources
        // Layers the unresponded drawable over the same 0.12 alpha tint that applyDefaultBody
        // uses.
        val unresponseBackground = resources.getDrawable(CalendarDrawableRes.calendar_full_month_unresponse_background)
        builder.setBackgroundColor(withAlpha(0.12f, titleColor))
                .setBackgroundDrawable(CalendarPageItem.DrawableSpec(unresponseBackground))
    }

    fun applyCardBodyAlpha(builder: CalendarPageItem.CardStyle.Builder, bodyColor: Int) {
        builder.setBackgroundColor(withAlpha(0.12f, bodyColor))
    }

    fun applyCardBorder(builder: CalendarPageItem.CardStyle.Builder, titleColor: Int) {
        val servicesContext = ResourceUtils.getContext()
        val resources = servicesContext.resources
        // Sets no background color, unlike the other apply methods, so the card body keeps
        // whatever the builder holds by default.
        builder.setBorderColor(titleColor)
                .setBorderWidth(resources.getDimensionPixelSize(CalendarDimenRes.dp1))
    }

    // Replaces the alpha channel of baseColor with the given fraction (clamped to 0..255).
    fun withAlpha(alpha: Float, baseColor: Int): Int {
        // Example: 0.12f * 255 = 30.6, which truncates to 30 (0x1E) and shifts to 0x1E000000; an
        // alpha of 1.5f would clamp to 255.
        val a = min(255, max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        // Because rgb has its top byte cleared, the addition acts as a bitwise OR. For alpha 255
        // the shifted value is negative as an Int, but the bit pattern is still the intended ARGB.
        return a + rgb
    }

    fun createLocationSpan(item: ICalendarViewEvent, color: Int, size: Int): ImageSpan {
        // The icon depends only on whether meetingRoom is set, regardless of which text
        // buildLocationText chose to show.
        val iconId = if (TextUtils.isEmpty(item.meetingRoom)) ResourceUtils.getString(CalendarStringRes.icon_GPS) else ResourceUtils.getString(CalendarStringRes.icon_meetingroom)
        val drawable = IconFontDrawable(iconId, color)
        drawable.setIconSize(size)
        // The bounds are size by size, shifted one pixel downward.
        drawable.setBounds(0, 1, size, size + 1)
        return CenteredImageSpan(drawable)
    }

    fun createIndicatorDrawable(item: ICalendarViewEvent): Drawable {
        // Chooses between a hollow and a solid dot. A hollow dot marks an event still waiting on
        // the user's response. Every other case, including events of other types, gets a solid dot
        // of the same size in indicatorColor.
        return if (item is DraggableCalendarEvent) {
            val eventShowObject = item.instanceShowObject
            // A draggable event qualifies when it is invited, its shared-calendar privilege is not
            // VIEW_FREE_BUSY, and it is not declined, not canceled and unresponded. The privilege
            // check compares identity against the enum constant.
            if (InstanceShowObjectUtils.isInvitedEvent(eventShowObject)
                    && (!InstanceShowObjectUtils.isShareCalendarEvent(eventShowObject) || eventShowObject.getPrivilege() !== CalendarSharePrivilege.VIEW_FREE_BUSY)
                    && !InstanceShowObjectUtils.isDeclined(eventShowObject)
                    && !InstanceShowObjectUtils.isCanceled(eventShowObject)
                    && InstanceShowObjectUtils.isUnresponded(eventShowObject)) {
                IndicatorDrawableUtils.createHollowDot(item.indicatorColor,
                        ResourceUtils.getDimensionPixelSize(CalendarDimenRes.ding_calendar_item_full_month_dot_size),
                        DimenConst.DOT_STROKE_WIDTH)
            } else {
                IndicatorDrawableUtils.createSolidDot(item.indicatorColor,
                        ResourceUtils.getDimensionPixelSize(CalendarDimenRes.ding_calendar_item_full_month_dot_size))
            }
        } else if (item is MailEvent) {
            val eventInstanceObject = item.mailEventInstance
            // A mail event qualifies when its self attendee status equals 0, it has not yet ended
            // by the current clock, and its card shows a border.
            if (eventInstanceObject.getSelfAttendeeStatus() == 0
                    && ActivityUtils.getCurrentTimeMillis() < eventInstanceObject.getEndMillis()
                    && AliMailEventUtil.isShowCardStyleBorder(eventInstanceObject)) {
                IndicatorDrawableUtils.createHollowDot(item.indicatorColor,
                        ResourceUtils.getDimensionPixelSize(CalendarDimenRes.ding_calendar_item_full_month_dot_size),
                        DimenConst.DOT_STROKE_WIDTH)
            } else {
                IndicatorDrawableUtils.createSolidDot(item.indicatorColor,
                        ResourceUtils.getDimensionPixelSize(CalendarDimenRes.ding_calendar_item_full_month_dot_size))
            }
        } else {
            IndicatorDrawableUtils.createSolidDot(item.indicatorColor,
                    ResourceUtils.getDimensionPixelSize(CalendarDimenRes.ding_calendar_item_full_month_dot_size))
        }
    }

    override fun onItemClick(itemData: ICalendarViewEvent) {
        touchEventDelegate?.onEventClick(itemData)
    }

    override fun onCreateEvent(item: Calendar) {
        touchEventDelegate?.onCreateEventClick(item)
    }

    override fun onMergeClick(mergeData: Any, callback: CalendarUICallback<Void>) {
        // The cast runs only when a delegate is set, because the safe call skips evaluating its
        // argument. It throws ClassCastException if the payload is not an ICalendarViewEvent.
        touchEventDelegate?.onMergeEventViewClick(mergeData as ICalendarViewEvent, callback)
    }

    override fun onLoadMore(startDate: Calendar, endDate: Calendar) {
        // Passes the requested range on as epoch milliseconds; the Calendar objects are not kept.
        dataDelegate?.loadMore(startDate.timeInMillis, endDate.timeInMillis)
    }

    override fun onSelectedDateChanged(item: Calendar) {
        dataDelegate?.onDateChanged(item.timeInMillis)
    }

    fun setTouchEventDelegate(touchEventDelegate: OnMonthViewTouchEventDelegate?) {
        // Has the same effect as assigning the field directly; passing null stops click
        // forwarding.
        this.touchEventDelegate = touchEventDelegate
    }

    fun setDataDelegate(dataDelegate: OnMonthViewDataDelegate?) {
        // Passing null stops load-more and date-change forwarding.
        this.dataDelegate = dataDelegate
    }
}
