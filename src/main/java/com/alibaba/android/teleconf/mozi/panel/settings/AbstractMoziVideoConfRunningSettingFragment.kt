package com.alibaba.android.teleconf.mozi.panel.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * A settings page of the running meeting, shown inside a bottom sheet: it inflates its layout and
 * closes the sheet that holds it.
 */
abstract class AbstractMoziVideoConfRunningSettingFragment : Fragment() {

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /** Closes the sheet that holds this page. */
    fun dismiss() {
        var parent = parentFragment
        while (parent != null && parent !is DialogFragment) {
            parent = parent.parentFragment
        }
        (parent as? DialogFragment)?.dismiss()
    }
}
