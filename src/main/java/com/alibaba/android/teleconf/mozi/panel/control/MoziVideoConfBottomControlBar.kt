/*
 * Builds the bar as one horizontal row of equal cells: three text buttons made here and two
 * widgets that are initialised with a shared InitContext. update() rewrites the buttons' labels
 * and the share button's state from the session. It runs after init, after each mic or camera tap,
 * on resume, and on each state change of the user's own member. The bar listens to that member
 * only between resume and pause, and it pauses and resumes the widgets that are ISuspendable along
 * with itself.
 */
package com.alibaba.android.teleconf.mozi.panel.control

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import unnamed.CommonStringResources
import unnamed.ExitButtonView
import unnamed.ShareScreenMenu
import unnamed.SpeakerToggleView

/**
 * The running video meeting's bottom bar: the mic, the camera, the loudspeaker, sharing and
 * leaving. Each button says what a tap does now; while resumed it follows the user's mic and
 * camera as the meeting tells them.
 */
open class MoziVideoConfBottomControlBar : IMoziControlBar, ConfMember.StateChangeListener {
    private var bar: LinearLayout? = null
    private var session: IConfSession? = null
    private var initContext: AbstractTeleConfView.InitContext? = null
    private var micButton: TextView? = null
    private var cameraButton: TextView? = null
    private var shareButton: TextView? = null
    private val shareMenu = ShareScreenMenu()
    private val widgets = ArrayList<AbstractTeleConfView>()

    /**
     * The session may be null. Every button action then returns at once, and update shows the "on"
     * labels and hides the share button.
     */
    override fun init(context: Context, fragment: Fragment, rootView: ViewGroup, fragmentManager: FragmentManager, session: IConfSession?) {
        this.session = session
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        bar = layout
        val initContext = AbstractTeleConfView.InitContext(context, fragment, layout, fragmentManager, session)
        this.initContext = initContext
        // The order of these calls is the order of the cells from left to right: mic, camera,
        // loudspeaker, share, exit.
        micButton = addButton(layout) {
            val confSession = this.session ?: return@addButton
            // turning the mic on goes through the ask to speak (at once, where the meeting allows it)
            if (confSession.isMicOpen()) confSession.setMicOpen(false) else unnamed.ApplySpeakManager.getInstance(confSession)?.applySpeak()
            // Relabels at once from the session's current state, without waiting for a state event
            // of the user's member.
            update()
        }
        cameraButton = addButton(layout) {
            val confSession = this.session ?: return@addButton
            confSession.setCameraOpen(!confSession.isCameraOpen())
            update()
        }
        addWidget(layout, SpeakerToggleView(), initContext)
        shareButton = addButton(layout) {
            val confSession = this.session ?: return@addButton
            // Hands the whole action to the share menu, with the same InitContext the widgets got;
            // this button does not call update itself.
            shareMenu.handleAction(confSession, context, initContext)
        }
        addWidget(layout, ExitButtonView(), initContext)
        update()
    }

    private fun addButton(layout: LinearLayout, action: () -> Unit): TextView {
        val button = TextView(layout.context)
        button.gravity = Gravity.CENTER
        button.setTextColor(0xFFFFFFFF.toInt())
        // Converts 12 dp to pixels; at density 2.0 the padding is 24 px on each side.
        val padding = (12 * layout.resources.displayMetrics.density).toInt()
        button.setPadding(padding, padding, padding, padding)
        button.setOnClickListener { action() }
        // Width 0 with weight 1 gives every cell, buttons and widgets alike, an equal share of the
        // row.
        layout.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return button
    }

    private fun addWidget(layout: LinearLayout, widget: AbstractTeleConfView, initContext: AbstractTeleConfView.InitContext) {
        widget.initView(initContext)
        widgets.add(widget)
        layout.addView(widget.getView(), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    override fun getView(): View? = bar

    override fun update(param: IUpdateParam?) {
        val confSession = session
        // An open mic shows the "mic off" text; anything else, including no session, shows "mic
        // on", because == true turns a null into false.
        micButton?.setText(if (confSession?.isMicOpen() == true) CommonStringResources.dt_conf_mic_off else CommonStringResources.dt_conf_mic_on)
        cameraButton?.setText(if (confSession?.isCameraOpen() == true) com.alibaba.android.rimet.R.string.conf_camera_off else com.alibaba.android.rimet.R.string.conf_camera_on)
        val data = confSession?.let { shareMenu.getData(it) }
        // Hidden when there is no session or the menu reports sharing unavailable; its text and
        // colour are still set from the menu's data below.
        shareButton?.visibility = if (confSession != null && shareMenu.available(confSession)) View.VISIBLE else View.GONE
        // A title of 0 counts as no title, so the previous text stays.
        if (data != null && data.title != 0) {
            shareButton?.setText(data.title)
        }
        if (data != null) {
            // A colour of 0 falls back to opaque white.
            shareButton?.setTextColor(if (data.titleColor != 0) data.titleColor else 0xFFFFFFFF.toInt())
        }
    }

    override fun pause(context: IPauseContext?) {
        // Stops following the user's own member while paused; with no session or no self member,
        // nothing is removed.
        session?.getSelf()?.removeStateChangeListener(this)
        for (widget in widgets) {
            (widget as? ISuspendable)?.pause(context)
        }
    }

    override fun resume(context: IResumeContext?) {
        // Registers again on each resume, and the update below catches up on any change missed
        // while paused.
        session?.getSelf()?.addStateChangeListener(this)
        for (widget in widgets) {
            (widget as? ISuspendable)?.resume(context)
        }
        update()
    }

    /**
     * Any state change of the user's member, whatever its kind, relabels every button.
     */
    override fun onStateChange(state: ConfMember.StateChangeEvent?) {
        update()
    }

    /**
     * After this, getView returns null until init runs again.
     */
    override fun destroy() {
        session?.getSelf()?.removeStateChangeListener(this)
        widgets.clear()
        bar = null
    }
}
