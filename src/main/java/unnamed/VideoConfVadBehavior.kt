/*
 * Turns voice-activity reporting on while the user's mic is muted and off while it is open, and
 * shows a tip when the media client reports voice presence. micMuted holds the latest wanted
 * state; setVadReportState updates it and hands the client call to TaskScheduler. startListening
 * registers for the user's own member-state changes and for session events, then applies the
 * current mic state.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.statistic.Event
import com.alibaba.android.teleconf.data.TeleRemindItem
import java.util.concurrent.atomic.AtomicBoolean
import owt.base.McsCode
import owt.conference.api.OwtClientInterface

class VideoConfVadBehavior : BaseConfBehavior(), ConfMember.StateChangeListener, IConfSession.SessionEventListener {

    @JvmField
    val micMuted: AtomicBoolean = AtomicBoolean()

    companion object {

        private fun applyVadReport(behavior: VideoConfVadBehavior, enabled: Boolean) {
            // Skips stale requests. For example, if set(true) is followed by set(false) before the
            // first task runs, that task sees false, which is not true, and does nothing.
            if (behavior.micMuted.get() == enabled) {
                try {
                    // Any exception from the client call is swallowed, and the log line below is
                    // still written.
                    val apiClient: OwtClientInterface? = behavior.getSession()?.getMcsClient()?.getClient()
                    apiClient?.getAudioProcessingCtl()?.enableVadReport(enabled, false)
                } catch (ex: Throwable) {
                }

                ConfLogger.log("TeleVideoConfVadBehavior", "enable vad report: " + enabled)
            }
        }
    }

    override fun startListening() {
        val session = getSession()
        session.getSelf()?.let {
            it.addStateChangeListener(this)
        }
        session.addSessionEventListener(this)
        // A closed mic gives true, which turns reporting on.
        setVadReportState(!session.isMicOpen)
    }

    fun setVadReportState(enabled: Boolean) {
        this.micMuted.set(enabled)
        TaskScheduler.execute { applyVadReport(this@VideoConfVadBehavior, enabled) }
    }

    override fun onEvent(event: Event?) {
        if (event != null && event.code == McsCode.kMcsApmVoicePresence.code) {
            try {
                // Turns reporting off once voice is detected; the next mic state change sets it
                // again.
                setVadReportState(false)
                var shown: Boolean? = null
                // shown stays null when no handler exists for the session.
                TeleRemindHandler.instance.findHandler(getSession())?.apply {
                    shown = show(TeleRemindItem.Builder().setContent(ResourceUtils.getString(R.string.dt_conf_mozi_vad_tips)).setDuration(8000L).build())
                }
                // Falls back to ConfNotifier when there is no handler or the handler did not show
                // the item.
                if (shown != true) {
                    ConfNotifier.getInstance().show(R.string.dt_conf_mozi_vad_tips, 1)
                }
            } catch (ex: Throwable) {
            }

        }
    }

    override fun onStateChange(change: ConfMember.StateChangeEvent?) {
        if (change?.stateType == ConfMember.StateType.Mic) {
            try {
                // Reads the mic state from the session, not from the event payload.
                setVadReportState(!getSession().isMicOpen)
            } catch (ex: Throwable) {
            }

        }
    }

    override fun onServerDisconnected() {
    }
}
