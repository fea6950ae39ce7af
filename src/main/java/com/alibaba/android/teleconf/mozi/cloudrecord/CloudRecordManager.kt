package com.alibaba.android.teleconf.mozi.cloudrecord

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.record.CloudRecordLayout
import com.alibaba.android.mozisdk.conf.record.RecordService
import com.alibaba.android.mozisdk.utils.DDCallback
import com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey
import com.alibaba.android.teleconf.mozi.setting.data.item.CloudRecordLayoutSetting
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import unnamed.TeleSettingManager

/** Starts the meeting's cloud recording in the layout that the user picked for it. One a meeting. */
class CloudRecordManager private constructor(private val session: IConfSession) {

    /** Starts recording in the picked layout (the default while none is picked); the callback hears that it was asked. */
    fun startCloudRecord(callback: DDCallback<Void>?) {
        val setting = TeleSettingManager.getSetting(session, TeleSettingKey.CloudRecordLayout) as? CloudRecordLayoutSetting
        val layout = setting?.get(CloudRecordLayout.defaultLayout()) ?: CloudRecordLayout.defaultLayout()
        session.getAPI(RecordService::class.java)?.startCloudRecord(layout)
        callback?.onSuccess(null)
    }

    companion object {
        private val MANAGERS = WeakHashMap<IConfSession, WeakReference<CloudRecordManager>>()

        /** The meeting's manager, or null without a meeting. */
        @JvmStatic
        @Synchronized
        fun getInstance(session: IConfSession?): CloudRecordManager? {
            if (session == null) {
                return null
            }
            val cached = MANAGERS[session]?.get()
            if (cached != null) {
                return cached
            }
            val manager = CloudRecordManager(session)
            MANAGERS[session] = WeakReference(manager)
            return manager
        }
    }
}
