package com.alibaba.android.mozisdk.tools

import unnamed.ChangeRange

/** Hears a list of the meeting change: where it changed, what was added and what was removed. */
interface OnListChangeListener {
    fun onListChanged(changeRange: ChangeRange, addList: MutableList<*>, removeList: MutableList<*>)
}
