package com.alibaba.android.teleconf.mozi.biz.groupphoto

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoIService
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel
import com.selrovel.idl.client.RequestHandler
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.ServiceLocator

/**
 * A meeting's group photo, as the server keeps it: whether the members' photos are being collected,
 * are collected, are being merged into one photo or are merged; its listeners hear each change.
 */
class GroupPhotoManager private constructor(private val session: IConfSession) {

    /** The group photo's state; a serial at or above Collected means that its photos are there. */
    enum class State(val serial: Int) {
        Failed(-1),
        Idle(0),
        Collecting(1),
        Collected(2),
        Merging(3),
        Merged(4)
    }

    interface OnGroupPhotoChangeListener {
        fun onGroupPhotoStateChange(oldState: State, nowState: State)
    }

    private val listeners = CopyOnWriteArrayList<OnGroupPhotoChangeListener>()

    var state: State = State.Idle
        private set

    var groupPhotoInfo: MoziGroupPhotoInfoModel? = null
        private set

    fun addOnGroupPhotoChangeListener(listener: OnGroupPhotoChangeListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeOnGroupPhotoChangeListener(listener: OnGroupPhotoChangeListener) {
        listeners.remove(listener)
    }

    /** Asks the server for the meeting's group photo. */
    fun load() {
        changeState(State.Collecting)
        ServiceLocator.get(MoziGroupPhotoIService::class.java).getGroupPhoto(session.confId, object : RequestHandler<MoziGroupPhotoInfoModel> {
            override fun onSuccess(result: MoziGroupPhotoInfoModel?) {
                groupPhotoInfo = result
                changeState(stateOf(result))
            }

            override fun onException(code: String?, reason: String?) {
                changeState(State.Failed)
            }
        })
    }

    /** The members' photos are collected again: the group photo taken so far is dropped. */
    fun retake() {
        ServiceLocator.get(MoziGroupPhotoIService::class.java).retake(session.confId, object : RequestHandler<Boolean> {
            override fun onSuccess(result: Boolean?) {
                groupPhotoInfo = null
                changeState(State.Idle)
            }

            override fun onException(code: String?, reason: String?) {
                changeState(State.Failed)
            }
        })
    }

    /** Has the server merge the collected photos into one, in that many columns, with the footer. */
    fun merge(footer: String, columnCount: Int) {
        val info = groupPhotoInfo ?: return
        changeState(State.Merging)
        ServiceLocator.get(MoziGroupPhotoIService::class.java).merge(info.groupPhotoId, footer, columnCount, object : RequestHandler<MoziGroupPhotoInfoModel> {
            override fun onSuccess(result: MoziGroupPhotoInfoModel?) {
                groupPhotoInfo = result
                changeState(stateOf(result))
            }

            override fun onException(code: String?, reason: String?) {
                changeState(State.Failed)
            }
        })
    }

    private fun stateOf(info: MoziGroupPhotoInfoModel?): State = when {
        info == null -> State.Idle
        !info.mediaId.isNullOrEmpty() -> State.Merged
        else -> State.Collected
    }

    private fun changeState(nowState: State) {
        val oldState = state
        state = nowState
        listeners.forEach { it.onGroupPhotoStateChange(oldState, nowState) }
    }

    companion object {
        private val MANAGERS = WeakHashMap<IConfSession, GroupPhotoManager>()

        /** The meeting's group photo, fetched from the server the first time; null without a meeting. */
        @JvmStatic
        @Synchronized
        fun getInstance(session: IConfSession?): GroupPhotoManager? {
            if (session == null) return null
            return MANAGERS[session] ?: GroupPhotoManager(session).also {
                MANAGERS[session] = it
                it.load()
            }
        }
    }
}
