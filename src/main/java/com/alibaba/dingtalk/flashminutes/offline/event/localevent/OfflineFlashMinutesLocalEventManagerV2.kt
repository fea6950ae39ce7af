/*
 * Turns teleconference and live broadcasts, phone call state and long-link connection changes into
 * flash minutes events. All state lives in companion fields, so registerAll and unregisterAll act
 * process-wide, and each register step skips work when its listener already exists. Broadcasts and
 * ringing or off-hook calls go through dispatchStatus, which combines conference, classroom, live
 * and call state into one of three events. The phone listener is created on the main handler by
 * PhoneStateRegistrar, and unregistering removes a still-pending post before detaching the
 * listener.
 */
package com.alibaba.dingtalk.flashminutes.offline.event.localevent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalk.classroom.base.ClassroomInterface
import com.alibaba.android.dingtalk.livebase.LiveInterface
import com.alibaba.android.dingtalkbase.utils.NetWorkStatusManager
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.telebase.TelConfInterface
import com.alibaba.doraemon.utils.CommonUtils
import com.alibaba.wireless.security.aopsdk.replace.android.telephony.TelephonyManager as AopTelephonyManager
import unnamed.FlashMinutesManager
import unnamed.Logger7
import unnamed.MainHandler2
import unnamed.ResourceUtils

/**
 * 监听电话会议/直播状态广播、通话状态和网络状态，并转换为闪记事件
 */

class OfflineFlashMinutesLocalEventManagerV2 {

    companion object {
        /**
         * A non-null value marks the receiver as registered; registerReceiver returns early on it
         * and unregisterReceiver clears it.
         */
        private var receiver: BroadcastReceiver? = null
        private var phoneStateListener: PhoneStateListener? = null
        /**
         * Fetched on the main handler and never cleared, so dispatchStatus sees no call until
         * PhoneStateRegistrar has run once.
         */
        private var telephonyManager: TelephonyManager? = null
        private var networkListener: NetWorkStatusManager.NetworkStatusListener? = null

        /**
         * Undoes registerAll; afterwards each listener field is null again, so the next
         * registerAll builds fresh listeners.
         */
        fun unregisterAll() {
            unregisterReceiver()
            unregisterPhoneStateListener()
            unregisterNetworkListener()
        }

        private fun registerNetworkListener() {
            // Repeated registerAll calls therefore never add a second network listener.
            if (networkListener != null) {
                return
            }

            networkListener = object : NetWorkStatusManager.NetworkStatusListener() {
                // Connect maps to the upload event and disconnect to offline recording; the other
                // three callbacks dispatch nothing.
                override fun onLwpConnect() {
                    /**
                     * 数据上传
                     */
                    FlashMinutesManager.dispatchEvent(
                        OfflineFlashMinutesEventCode.STATUS_UPLOAD_AUDIO_DATA
                    )

                }

                override fun onLwpDisConnect() {
                    FlashMinutesManager.dispatchEvent(
                        OfflineFlashMinutesEventCode.STATUS_OFFLINE_RECORD
                    )
                }

                override fun onNetworkAvailable() {

                }

                override fun onLwpConnecting() {

                }

                override fun onNetworkFail() {

                }
            }
            NetWorkStatusManager.getInstance().registerListener(networkListener)
        }

        private fun unregisterNetworkListener() {
            // The field is cleared even if registration never happened, so a later
            // registerNetworkListener creates a new listener.
            NetWorkStatusManager.getInstance().unregisterListener(networkListener)
            networkListener = null
        }

        private fun unregisterPhoneStateListener() {
            // Drops a registrar still queued on the main handler, so a pending post cannot
            // register a listener after this call.
            MainHandler2.getHandler().removeCallbacks(PhoneStateRegistrar)
            // LISTEN_NONE stops call-state callbacks to this listener; telephonyManager itself is
            // kept for reuse.
            if (telephonyManager != null && phoneStateListener != null) {
                telephonyManager?.let {
                    AopTelephonyManager.listen(it, phoneStateListener, PhoneStateListener.LISTEN_NONE)
                }
            }
            // Cleared so that the next PhoneStateRegistrar run builds and registers a new
            // listener.
            phoneStateListener = null
        }

        private fun unregisterReceiver() {
            if (receiver != null) {
                LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).unregisterReceiver(receiver!!)
            }
            receiver = null
        }

        /**
         * intent is null when called from the phone listener; a broadcast intent can add a
         * conference signal on top of TelConfInterface's own flag.
         */
        fun dispatchStatus(intent: Intent?) {
            try {
                val inConf =
                    TelConfInterface.getInstance().isInConf
                val inClass =
                    ClassroomInterface.getInterfaceImpl().isInClass()
                val livePaused: Boolean =
                    LiveInterface.getInstance().isPaused

                // While the phone listener has never been registered, telephonyManager is null and
                // an active call counts as none.
                val isInCalling =
                    telephonyManager != null && telephonyManager?.callState != TelephonyManager.CALL_STATE_IDLE

                // A missing tele_conf_status extra reads as 0. Init falls back to isInConf, any
                // state other than Init or Ended forces true, and Ended also falls back to
                // isInConf. So an Ended broadcast cannot by itself clear a conference that
                // TelConfInterface still reports.
                var inConfFromEvent = if (intent == null) {
                    inConf
                } else {
                    val confState = intent.getIntExtra("tele_conf_status", 0)
                    if (confState == ConfState.Init.ordinal) {
                        inConf
                    } else if (confState != ConfState.Ended.ordinal) {
                        true
                    } else {
                        inConf
                    }
                }

                // Example: inConf false, inClass false, no conference from the event, live not
                // paused and callState OFFHOOK gives STATUS_TELE_ING; the same flags with IDLE
                // give STATUS_RECORD_RESUME.
                if (!inConf && !inClass && !inConfFromEvent && !livePaused) {
                    if (isInCalling) {
                        FlashMinutesManager.dispatchEvent(
                            OfflineFlashMinutesEventCode.STATUS_TELE_ING
                        )
                    } else {
                        FlashMinutesManager.dispatchEvent(
                            OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME
                        )
                    }
                } else {
                    // If any one of the four flags is true, including a paused live,
                    // STATUS_CONF_ING is sent even when a phone call is also active.
                    FlashMinutesManager.dispatchEvent(
                        OfflineFlashMinutesEventCode.STATUS_CONF_ING
                    )
                }
            } catch (e: Exception) {
                Logger7.log(
                    "OfflineFlashMinutesExceptionProcesser",
                    e.message
                )
            }
        }

        private fun registerReceiver() {
            if (receiver != null) {
                return
            }
            receiver = object : BroadcastReceiver() {
                // Both actions lead to the same dispatchStatus call; the filter below already
                // limits delivery to these two.
                override fun onReceive(context: Context, intent: Intent) {
                    val intentAction: String? = intent.action
                    if ("com.alibaba.android.rimet.teleconf.status" == intentAction) {
                        dispatchStatus(intent)
                    } else if ("com.alibaba.android.rimet.live.status" == intentAction) {
                        dispatchStatus(intent)
                    }
                }
            }

            val filter = IntentFilter()
            filter.addAction("com.alibaba.android.rimet.teleconf.status")
            filter.addAction("com.alibaba.android.rimet.live.status")
            // Registered with LocalBroadcastManager on the application context, so only in-process
            // local broadcasts arrive and no activity owns the registration.
            LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).registerReceiver(receiver!!, filter)

        }

        private fun registerPhoneStateListener() {
            // The no-argument PhoneStateListener constructor uses the current thread's Looper, so
            // building it in this posted Runnable delivers call-state callbacks on the main
            // thread.
            MainHandler2.getHandler().post(PhoneStateRegistrar)
        }

        /**
         * A single object is used so that removeCallbacks in unregisterPhoneStateListener matches
         * the exact Runnable that was posted.
         */
        private object PhoneStateRegistrar : Runnable {
            override fun run() {
                if (telephonyManager == null)
                    telephonyManager =
                        ResourceUtils.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // When a listener already exists, the run does nothing, so extra posts have no
                // effect.
                if (phoneStateListener == null) {
                    phoneStateListener = object : PhoneStateListener() {
                        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                            when(state) {
                                // Ringing and off-hook re-evaluate status without an intent. Idle
                                // sends STATUS_OK through getEventService().onEvent, not through
                                // FlashMinutesManager.dispatchEvent.
                                TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> dispatchStatus(null)
                                TelephonyManager.CALL_STATE_IDLE -> FlashMinutesManager.getEventService().onEvent(
                                    OfflineFlashMinutesEventCode.STATUS_OK
                                )
                            }
                        }
                    }
                    // A throw is logged, but phoneStateListener stays non-null, so later registrar
                    // runs skip registration until unregisterPhoneStateListener clears it.
                    try {
                        telephonyManager?.let {
                            AopTelephonyManager.listen(it, phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
                        }
                    } catch (tr: Throwable) {
                        Logger7.log(
                            "OfflineFlashMinutesLocalEventManagerV2",
                            "registerPhoneStateListener exception!!! tr: " + CommonUtils.getStackMsg(
                                tr
                            )
                        )
                    }
                }
            }
        }

        /**
         * Phone registration is only posted here, so it finishes after this method returns;
         * unregisterAll undoes all three steps.
         */
        fun registerAll() {
            registerReceiver()
            registerPhoneStateListener()
            registerNetworkListener()
        }

    }


}
