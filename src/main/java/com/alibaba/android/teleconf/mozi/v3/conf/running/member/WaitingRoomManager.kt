package com.alibaba.android.teleconf.mozi.v3.conf.running.member

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.ConfSession
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.tools.OnListChangeListener
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ChangeRange

/**
 * The meeting's waiting room: those who joined and wait until a host lets them in. The meeting
 * server tells who enters ([add]); a host admits them ([admit]), and they join the meeting.
 * One a meeting; its listeners hear each change of the list.
 */
class WaitingRoomManager private constructor(private val session: IConfSession) {

    private val members = CopyOnWriteArrayList<ConfMember>()
    private val listeners = CopyOnWriteArrayList<OnListChangeListener>()

    val waitingMembers: List<ConfMember>
        get() = ArrayList(members)

    fun addListener(listener: OnListChangeListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: OnListChangeListener) {
        listeners.remove(listener)
    }

    /** The meeting server tells that the member waits to be let in. */
    fun add(member: ConfMember) {
        if (members.contains(member)) {
            return
        }
        members.add(member)
        notifyChanged(ChangeRange(members.size - 1, 1), mutableListOf(member), mutableListOf())
    }

    /** A host lets the waiting member in: it leaves the waiting room and joins the meeting. */
    fun admit(member: ConfMember): Boolean {
        val index = members.indexOf(member)
        if (index < 0) {
            return false
        }
        members.removeAt(index)
        (session as? ConfSession)?.addMember(member)
        notifyChanged(ChangeRange(index, 1), mutableListOf(), mutableListOf(member))
        return true
    }

    private fun notifyChanged(range: ChangeRange, added: MutableList<ConfMember>, removed: MutableList<ConfMember>) {
        for (listener in listeners) {
            listener.onListChanged(range, added, removed)
        }
    }

    companion object {
        private val MANAGERS = WeakHashMap<IConfSession, WaitingRoomManager>()

        /** The meeting's waiting room, or null without a meeting. */
        @JvmStatic
        @Synchronized
        fun getInstance(session: IConfSession?): WaitingRoomManager? {
            if (session == null) {
                return null
            }
            return MANAGERS.getOrPut(session) { WaitingRoomManager(session) }
        }
    }
}
