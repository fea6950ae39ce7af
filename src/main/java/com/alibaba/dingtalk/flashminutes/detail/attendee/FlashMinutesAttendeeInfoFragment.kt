/*
 * Fills the attendee info panel from the shared engine's current flash minutes: title, selected
 * video size, start time, a horizontal row of attendee avatars and the attendee count. All setup
 * happens once in initViews. With no flash minutes, the sheet is dismissed with an error toast.
 * With no attendees, or a detail plugin that returns false, the attendee row and list are hidden.
 * Tapping the row opens the full member list activity.
 */
package com.alibaba.dingtalk.flashminutes.detail.attendee

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import unnamed.ActivityUtils
import unnamed.AttendeeTitleBinder
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.ResourceUtils
import unnamed.StringRes2
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat

open class FlashMinutesAttendeeInfoFragment :
        BaseFragment() {

    private var confTitle: TextView? = null
    /**
     * Readable from outside, but assigned only in initViews.
     */
    var confSize: TextView? = null
        private set
    private var confCreateTime: TextView? = null
    private var title: TextView? = null
    private var membersCount: TextView? = null
    private var attendeeLayout: RelativeLayout? = null
    private var membersList: RecyclerView? = null
    private var memberAdapter: FlashMinutesAttendeeMemberListAdapter? = null

    private var cancelButton: TextView? = null

    @SuppressLint("StringFormatMatches")
    override fun initViews() {
        confTitle = rootView.findViewById(IdRes3.tv_conf_title)
        confSize = rootView.findViewById(IdRes3.tv_conf_size)
        confCreateTime = rootView.findViewById(IdRes3.tv_conf_create_time)
        title = rootView.findViewById(IdRes3.tv_title)
        membersCount = rootView.findViewById(IdRes3.tv_conf_members_count)
        attendeeLayout = rootView.findViewById(IdRes3.conf_attendee_layout)
        membersList = rootView.findViewById(IdRes3.list_members)
        cancelButton = rootView.findViewById(IdRes3.tv_cancel)

        val engine = FlashMinutesEngine.holder.engine
        val flashMinutes = engine.flashMinutes
        // With no flash minutes there is nothing to show, so the sheet closes and the remaining
        // views are left empty; this cast expects the parent to be the attendee container.
        if (flashMinutes == null) {
            (parentFragment as FlashMinutesAttendeeBottomContainerFragment).dismissAllowingStateLoss()
            ActivityUtils.showToast(ResourceUtils.getString(StringRes2.unknown_error))
            return
        }
        attendeeLayout?.setOnClickListener {
            // Checked again at tap time because the engine's flash minutes or the activity may be
            // gone by then.
            if (FlashMinutesEngine.holder.engine.flashMinutes == null) return@setOnClickListener
            if (!ActivityUtils.isActivityAlive(activity)) return@setOnClickListener
            val i = Intent()
            this.activity?.let {
                i.setClass(
                    it,
                    FlashMinutesAttendeeMemberListActivity::class.java
                )
            }
            startActivity(i)
        }

        confTitle?.let {
            val infoService = flashMinutes.infoService
            it.text = infoService?.info?.title
        }
        confSize?.let {
            val videoBundleService = flashMinutes.videoBundleService
            // A missing service or video counts as 0 bytes, which formatSize renders as "-".
            it.text = formatSize(videoBundleService?.selectedVideo?.size ?: 0L)
        }
        // startTime is converted to a Long and read as epoch milliseconds, formatted in the
        // device's default time zone.
        @SuppressLint("SimpleDateFormat") val dateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm")
        confCreateTime?.let {
            val infoService = flashMinutes.infoService
            it.text = infoService?.info?.startTime?.let { startTime ->
                dateFormat.format(startTime.toLong())
            }
        }
        // Uses as?, so under any other parent the tap does nothing.
        cancelButton?.setOnClickListener {
            ((parentFragment as? FlashMinutesAttendeeBottomContainerFragment)?.dismissAllowingStateLoss())
        }

        val attendee = flashMinutes.attendee
        // Returning here also leaves the title and member count unset.
        if (attendee == null || attendee.isEmpty()) {
            attendeeLayout?.visibility = View.GONE
            membersList?.visibility = View.GONE
            return
        }

        val engine2 = FlashMinutesEngine.holder.engine
        val flashMinutes2 = engine2.flashMinutes
        // Only an explicit false from the detail plugin hides the attendee list
        val showAvatarStack =
            flashMinutes2?.flashMinutesDetailPlugin?.isAttendeeVisible() != false
        if (!showAvatarStack) {
            attendeeLayout?.visibility = View.GONE
            membersList?.visibility = View.GONE
            return
        }

        // The adapter gets show-all off and a max count of 7, while the count text below uses the
        // full attendee.size.
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        membersList?.layoutManager = manager
        // If the fragment has no activity, no adapter is created and the following null-checked
        // adapter calls do nothing.
        memberAdapter = activity?.let { FlashMinutesAttendeeMemberListAdapter(it) }
        memberAdapter?.setList(attendee)

        memberAdapter?.setShowAll(false)
        memberAdapter?.setItemLayoutId(LayoutRes3.flash_minutes_member_item_layout)
        memberAdapter?.setMaxCount(7)
        membersList?.adapter = memberAdapter
        title?.let {
            AttendeeTitleBinder(
                flashMinutes,
                it
            ).bind()
        }
        membersCount?.text = getString(
            StringRes2.dt_minutes_detail_conf_member_count,
            attendee.size
        )
    }

    /**
     * Integer division truncates to whole KB first, so anything under 1024 bytes, including 0,
     * gives "-". Larger units add the lower remainders as fractions, rounded half up to two
     * decimals. For example, 1,610,612,736 B gives sizeMB 1536, sizeGB 1 and remainderMB 512, so
     * "1.5 GB". 5,767,168 B gives remainderMB 5 and remainderKB 512, so "5.5 MB". 2048 B gives "2
     * KB".
     */
    fun formatSize(sizeB: Long): String {
        val sizeKB = sizeB / 1024
        val sizeMB = sizeKB / 1024
        val sizeGB = sizeMB / 1024
        val remainderMB = sizeMB % 1024
        val remainderKB = sizeKB % 1024
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        return if (sizeGB > 0) {
            df.format(sizeGB + (remainderMB + remainderKB / 1024.0f) / 1024.0f) + " GB"
        } else if (remainderMB > 0) {
            df.format(remainderMB + remainderKB / 1024.0f) + " MB"
        } else if (remainderKB == 0L) {
            "-"
        } else {
            df.format(remainderKB) + " KB"
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes3.flash_minutes_attendee_layout
    }

    /**
     * Activity liveness decides whether this fragment counts as active.
     */
    override fun isActive(): Boolean {
        return ActivityUtils.isActivityAlive(activity)
    }
}
