/*
 * Sends every waiting-room list change, whatever its range or lists, to a full refresh of the
 * manage dialog.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import com.alibaba.android.mozisdk.tools.OnListChangeListener
import unnamed.ChangeRange

class WaitingRoomListChangeListener(private val fragment: TeleConfManageDialogFragmentV4) : OnListChangeListener {
    override fun onListChanged(changeRange: ChangeRange, addList: MutableList<*>, removeList: MutableList<*>) {

        fragment.refreshAll()
    }
}
