/*
 * Draws the mute sheet's content as a single text view and passes its click on to the listener.
 * With no listener set, the click does nothing.
 */
package com.alibaba.android.teleconf.mozi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import unnamed.R_drawable

/**
 * The content of the member-mute sheet: a close control that tells its listener (the sheet) to
 * close.
 */
class TeleConfMemberMuteFragment : Fragment() {
    private var listener: TeleConfMemberMuteFragmentListener? = null

    /**
     * Returns this fragment so that making it and setting its listener can be chained. The
     * listener sits only in a field, not in the arguments, so a fragment that the system recreates
     * starts without one.
     */
    fun setListener(listener: TeleConfMemberMuteFragmentListener?): TeleConfMemberMuteFragment {
        this.listener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            text = "Close"
            textSize = 20f
            setPadding(32, 24, 32, 24)
            setBackgroundResource(R_drawable.tele_ui_bg_shape_member_mute_control_cell)
            setOnClickListener { listener?.teleConfMemberMuteFragmentDidClickClose() }
        }
    }

    interface TeleConfMemberMuteFragmentListener {
        fun teleConfMemberMuteFragmentDidClickClose()
    }
}
