package com.alibaba.android.teleconf.mozi.panel.control

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.teleconf.mozi.v3.conf.running.TeleConfRunningContractV3
import unnamed.CommonStringResources

/**
 * The share tab of the meeting's share sheet; its sheet hands the meeting's context down. Sharing
 * the screen asks the running meeting's page (an ancestor of the sheet) for the screen capture.
 */
class MoziVideoConfShareTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val shareScreen = TextView(inflater.context)
        shareScreen.gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        shareScreen.setPadding(padding, padding, padding, padding)
        shareScreen.setText(CommonStringResources.TL_share_screen_start_24)
        shareScreen.setOnClickListener {
            var host = parentFragment
            while (host != null && host !is TeleConfRunningContractV3.View) {
                host = host.parentFragment
            }
            (host as? TeleConfRunningContractV3.View)?.requestScreencast()
            (parentFragment as? DialogFragment)?.dismiss()
        }
        return shareScreen
    }
}
