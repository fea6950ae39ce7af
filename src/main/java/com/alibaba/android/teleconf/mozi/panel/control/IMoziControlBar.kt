package com.alibaba.android.teleconf.mozi.panel.control

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable

/** The running meeting's bottom control bar: made once in its panel, then paused, resumed and updated with it. */
interface IMoziControlBar : ISuspendable, IUpdatable {
    fun init(context: Context, fragment: Fragment, rootView: ViewGroup, fragmentManager: FragmentManager, session: IConfSession?)

    /** The bar's view, once made. */
    fun getView(): View?

    fun destroy()
}
