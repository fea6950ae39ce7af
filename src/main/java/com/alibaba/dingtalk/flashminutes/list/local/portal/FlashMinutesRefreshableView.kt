package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The portal list's pull-to-refresh frame: a pull asks the list to load again, the list stops the spinner. */
class FlashMinutesRefreshableView(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    interface PullToRefreshListener {
        fun onRefresh()
    }

    fun setOnRefreshListener(listener: PullToRefreshListener) {
        setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { listener.onRefresh() })
    }

    fun finishRefreshing() {
        isRefreshing = false
    }

    fun finishRefresh() {
        isRefreshing = false
    }
}
