/*
 * Keeps a hidden TextView in the host's root view and shows it with the user's display name only
 * while the session's display mode is OneToOne. setSession, onViewCreated, onResume and each mode
 * change re-check. onResume registers with the session's DisplayModeManager and onPause
 * unregisters, so a change made while paused shows at the next onResume.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.moziapp.extra.DisplayModeManager
import com.alibaba.android.mozisdk.conf.IConfSession

/**
 * The one-to-one layout's small window in the top panel (when the picture-in-picture layout is off):
 * the user's own picture, named, shown only in the one-to-one layout. It follows the layout while
 * resumed.
 */
class P2pModeSmallWindowManager : DisplayModeManager.DisplayModeListener {
    private var session: IConfSession? = null
    private var window: TextView? = null

    fun setSession(session: IConfSession?) {
        this.session = session
        refresh()
    }

    fun onViewCreated(view: View) {
        // A root that is not a ViewGroup leaves window null, and refresh then shows nothing.
        val container = view as? ViewGroup ?: return
        window = TextView(container.context).apply {
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xFF646A73.toInt())
            visibility = View.GONE
        }
        container.addView(window)
        refresh()
    }

    fun onPause() {
        DisplayModeManager.getInstance(session)?.removeDisplayModeListener(this)
    }

    fun onResume() {
        DisplayModeManager.getInstance(session)?.addDisplayModeListener(this)
        refresh()
    }

    fun onDestroyView() {
        // Unregisters and drops the view; any later refresh finds no window and returns.
        onPause()
        window = null
    }

    override fun onDisplayModeChange(displayMode: DisplayModeManager.DisplayMode?) {
        refresh()
    }

    private fun refresh() {
        val view = window ?: return
        val self = session?.getSelf()
        if (self != null && DisplayModeManager.getInstance(session)?.getDisplayMode() == DisplayModeManager.DisplayMode.OneToOne) {
            view.text = self.getDisplayName()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
