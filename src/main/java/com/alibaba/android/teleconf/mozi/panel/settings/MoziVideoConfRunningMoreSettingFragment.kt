/*
 * Builds a scroll view over a vertical list of setting rows; each row gets an InitContext holding
 * this fragment, the list and the child fragment manager. The rows are rebuilt each time the view
 * is created. On resume every row is updated and resumed, and on pause every suspendable row is
 * paused.
 */
package com.alibaba.android.teleconf.mozi.panel.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import unnamed.CloudRecordSettingView

/**
 * The meeting's "more settings" page: its setting rows (the cloud recording's), made for the
 * running meeting, resumed and paused with the page. Its sheet passes the row to scroll to in its
 * arguments ("video_conf_setting_scroll").
 */
class MoziVideoConfRunningMoreSettingFragment : Fragment() {

    private val items = ArrayList<AbstractTeleConfView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val scroll = ScrollView(inflater.context)
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        scroll.addView(list)
        val session = ConfEngine.getInstance().currentSession
        // Clears first so that a recreated view does not keep the previous rows and resume them
        // twice.
        items.clear()
        items.add(CloudRecordSettingView())
        // The argument must hold a row's class; anything else, or no arguments at all, gives null
        // and no row is scrolled to.
        val scrollTo = arguments?.getSerializable("video_conf_setting_scroll") as? Class<*>
        for (item in items) {
            item.initView(AbstractTeleConfView.InitContext(inflater.context, this, list, childFragmentManager, session))
            list.addView(item.view)
            if (item.javaClass == scrollTo) {
                // Posted so the scroll runs after layout, when the row's top is known; read during
                // creation, top would still be 0.
                scroll.post { scroll.smoothScrollTo(0, item.view.top) }
            }
        }
        return scroll
    }

    override fun onResume() {
        super.onResume()
        for (item in items) {
            (item as? IUpdatable)?.update()
            (item as? ISuspendable)?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        for (item in items) {
            (item as? ISuspendable)?.pause()
        }
    }
}
