/*
 * Adds a hidden TextView to a root view and fills it with the display names of every member but
 * the user, separated by two spaces. It shows only while the mode is Gallery, the page has not
 * hidden the content and at least one other member exists. attach, toggleGalleryContent,
 * configuration changes, onResume and each mode change recompute it; the mode listener is held
 * only between onResume and onPause.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.moziapp.extra.DisplayModeManager
import com.alibaba.android.mozisdk.conf.IConfSession

/**
 * The top panel's gallery of the speaker layout: a strip naming the other members, shown in the
 * gallery layout unless the page hides it (toggleGalleryContent). It follows the layout while resumed.
 */
class SpeakerModeGalleryFragmentManager : DisplayModeManager.DisplayModeListener {
    private var session: IConfSession? = null
    private var strip: TextView? = null
    private var contentShown = true

    /**
     * The session is stored before the root check, so a non-ViewGroup root still sets it but no
     * strip is made.
     */
    fun attach(root: View?, fragment: Fragment, session: IConfSession?) {
        this.session = session
        val container = root as? ViewGroup ?: return
        strip = TextView(container.context).apply {
            setTextColor(0xFFFFFFFF.toInt())
            visibility = View.GONE
        }
        container.addView(strip)
        refresh()
    }

    fun toggleGalleryContent(show: Boolean) {
        contentShown = show
        refresh()
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        refresh()
    }

    fun onPause() {
        DisplayModeManager.getInstance(session)?.removeDisplayModeListener(this)
    }

    fun onResume() {
        DisplayModeManager.getInstance(session)?.addDisplayModeListener(this)
        refresh()
    }

    override fun onDisplayModeChange(displayMode: DisplayModeManager.DisplayMode?) {
        refresh()
    }

    private fun refresh() {
        val view = strip ?: return
        val confSession = session
        // Members are read fresh on each refresh; members self, B and C give "B  C".
        val others = confSession?.getMemberList(null)?.filter { !it.isSelf() }?.map { it.getDisplayName() }.orEmpty()
        val gallery = DisplayModeManager.getInstance(confSession)?.getDisplayMode() == DisplayModeManager.DisplayMode.Gallery
        if (contentShown && gallery && others.isNotEmpty()) {
            view.text = others.joinToString("  ")
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
