/*
 * Builds two notice areas in the meeting's top panel and keeps them current. One is a calling
 * notice naming the members still being invited; the other is a row holding a live badge and a
 * recording badge. As the session's member listener, the calling notice refreshes on every member
 * add, removal or state change, and the live badge follows the live status observer. onPause and
 * onResume stop and restart the member listener and the recording badge, and release drops the
 * listeners and the recording badge's manager. Each add method takes the init context's session
 * when there is one and keeps the earlier session otherwise.
 */
package com.alibaba.android.teleconf.mozi.confnotice

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.live.LiveStatusChangeObserver
import com.alibaba.android.teleconf.mozi.live.LiveManager
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import unnamed.LiveLayoutHelper
import unnamed.LiveStatusChangeEvent
import unnamed.RecordingViewManager

/**
 * The notices of the meeting's top panel: who is being called (the members rung and not yet in),
 * a badge while the meeting is streamed live, and the recording badge. They follow the meeting while resumed.
 */
class VideoConfNoticeViewManager : IConfSession.MemberListener, LiveStatusChangeObserver {
    private var session: IConfSession? = null
    private var callingView: TextView? = null
    private var liveView: TextView? = null
    private var live = false
    private var recordRow: android.widget.LinearLayout? = null
    private var recordingViewManager: RecordingViewManager? = null

    fun addCallingNoticeView(initContext: AbstractTeleConfView.InitContext, container: ViewGroup) {
        session = initContext.session() ?: session
        callingView = noticeView(container)
        session?.addMemberListener(this)
        refreshCalling()
    }

    fun addLiveRecordView(initContext: AbstractTeleConfView.InitContext, container: ViewGroup) {
        session = initContext.session() ?: session
        // the live badge, and the recording badge beside it (RecordingViewManager adds and removes it)
        val row = android.widget.LinearLayout(container.context)
        container.addView(row)
        recordRow = row
        liveView = noticeView(row).apply { setText(com.alibaba.android.rimet.R.string.conf_notice_live) }
        recordingViewManager = RecordingViewManager().apply { attach(row, session) }
        val liveManager = LiveManager.getInstance(session)
        // Seeded from the live manager's current state; onLiveStatusChange updates it afterwards.
        live = liveManager?.isLiveActive() == true
        liveManager?.addLiveStatusChangeObserver(this)
        refreshLive()
    }

    private fun noticeView(container: ViewGroup): TextView {
        val view = TextView(container.context)
        view.setTextColor(0xFFFFFFFF.toInt())
        view.setBackgroundColor(0x99000000.toInt())
        // Four density-independent pixels: on a density-3 screen that is 12 px vertical and 24 px
        // horizontal padding.
        val padding = (4 * container.resources.displayMetrics.density).toInt()
        view.setPadding(padding * 2, padding, padding * 2, padding)
        view.visibility = View.GONE
        container.addView(view)
        return view
    }

    private fun refreshCalling() {
        val view = callingView ?: return
        // A null session or member list gives an empty list, which hides the notice. With two
        // members Inviting named A and B, the calling text shows "A, B".
        val names = session?.getMemberList(null)
            ?.filter { it.getAttendState() == ConfMember.AttendState.Inviting }
            ?.map { it.getDisplayName() }
            .orEmpty()
        if (names.isEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = view.context.getString(com.alibaba.android.rimet.R.string.conf_notice_calling, names.joinToString(", "))
            view.visibility = View.VISIBLE
        }
    }

    private fun refreshLive() {
        liveView?.visibility = if (live) View.VISIBLE else View.GONE
        // Going live shows the row. When live ends, only the live badge is hidden, and the row and
        // recording badge stay as they are.
        if (live) {
            recordRow?.visibility = View.VISIBLE
        }
    }

    override fun onMemberAdd(member: ConfMember?) {
        refreshCalling()
    }

    override fun onMemberRemove(member: ConfMember?) {
        refreshCalling()
    }

    override fun onMemberStateChange(event: ConfMember.StateChangeEvent?) {
        refreshCalling()
    }

    override fun onLiveStatusChange(event: LiveStatusChangeEvent?) {
        live = LiveLayoutHelper.isLiveActive(event?.status)
        refreshLive()
    }

    fun onPause() {
        session?.removeMemberListener(this)
        recordingViewManager?.pause(null)
    }

    fun onResume() {
        // Re-registers only when the calling notice was built, so a manager used just for the live
        // row does not listen to members.
        if (callingView != null) {
            session?.addMemberListener(this)
        }
        recordingViewManager?.resume(null)
        refreshCalling()
        refreshLive()
    }

    fun release() {
        session?.removeMemberListener(this)
        // Looks the live manager up again by session rather than keeping a reference to it.
        LiveManager.getInstance(session)?.removeLiveStatusChangeObserver(this)
        recordingViewManager?.pause(null)
        recordingViewManager?.destroy()
        recordingViewManager = null
        callingView = null
        liveView = null
    }
}
