/*
 * Relays org-switch events to in-process listeners. Once a session is bound, a receiver on the
 * local broadcast manager waits for the org-change action, reads the current org id from Account
 * and passes it to each registered listener. The receiver is registered in bindSession and
 * unregistered in onDestroy, so bindSession must run first.
 */
package com.alibaba.android.teleconf.org

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.conf.service.ServiceEngineRestrict
import com.alibaba.android.mozisdk.conf.service.lazy.ServiceLoadRestrict
import com.alibaba.doraemon.Doraemon

import java.util.concurrent.CopyOnWriteArrayList

import unnamed.Account
import unnamed.BaseConfService
import unnamed.ConfLogger

@ServiceEngineRestrict(ServiceEngineRestrict.Scope.ALL)
@ServiceLoadRestrict(ServiceLoadRestrict.LoadScope.PRE)
class CurrentOrgServiceImpl : BaseConfService(), CurrentOrgService {

    companion object {
        private const val TAG: String = "CurrentOrgServiceImpl"
    }

    /**
     * A copy-on-write list lets listeners add or remove themselves while onReceive is iterating,
     * without a ConcurrentModificationException.
     */
    private val listeners: CopyOnWriteArrayList<OnCurrentOrgChangeListener> = CopyOnWriteArrayList<OnCurrentOrgChangeListener>()

    /**
     * 设置当前orgId的广播
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The id is read from Account rather than from the intent, so the broadcast only
            // signals that something changed.
            val orgId: Long = Account.getCurrentOrgId()
            ConfLogger.log(TAG, "onCurrentOrgChanged orgId=" + orgId)
            for (listener in listeners) {
                listener.onCurrentOrgChanged(orgId)
            }
        }
    }

    override fun addOnCurrentOrgChangeListener(listener: OnCurrentOrgChangeListener) {
        // A listener that is already present is ignored, so it is never notified twice for one
        // change.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    override fun bindSession(context: Context, confSession: IConfSession) {
        super.bindSession(context, confSession)
        registerOrgChangeReceiver()
    }

    fun registerOrgChangeReceiver() {
        LocalBroadcastManager.getInstance(Doraemon.getContext())
            .registerReceiver(broadcastReceiver, IntentFilter("action_key_select_org_id_change"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This must use the same application context as registration, because
        // LocalBroadcastManager is a per-context singleton.
        LocalBroadcastManager.getInstance(Doraemon.getContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun removeOnCurrentOrgChangeListener(listener: OnCurrentOrgChangeListener) {
        listeners.remove(listener)
    }
}
