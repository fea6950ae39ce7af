/*
 * A conference toolbar button that shows the current audio output and switches the speaker when
 * clicked. onInit binds the icon TextView from the root view and wires the click to toggleSpeaker.
 * resume registers with the AudioDeviceManager and refreshes the icon, and pause unregisters it.
 * While registered, each device-change callback reloads the icon text from the manager's active
 * type, while the availability callbacks do nothing locally. refreshIconText depends on onInit
 * having run first.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.alibaba.android.mozisdk.audio.AbstractAudioDevice
import com.alibaba.android.mozisdk.audio.AudioDeviceListener
import com.alibaba.android.mozisdk.audio.AudioDeviceManager
import com.alibaba.android.mozisdk.conf.AudioType
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import com.alibaba.android.teleconf.widget.AbstractTeleConfView.InitContext
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class SpeakerToggleView : AbstractTeleConfView(), ISuspendable,
    AudioDeviceListener {
    /**
     * Assigned in onInit; reading it earlier, for example from refreshIconText, throws because the
     * property is lateinit.
     */
    lateinit var iconTextView: TextView

    override fun getCreatedRes(): Int {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(ipChange, "-826365082")) {
            return (ipChange.`ipc$dispatch`(
                "-826365082",
                arrayOf(this)
            ) as Number).toInt()
        }
        return LayoutResources.teleconf_layout_mozi_video_conf_title_icon_btn
    }

    override fun onInit(initContext: InitContext) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "2045222816"
            )
        ) {
            ipChange.`ipc$dispatch`("2045222816", arrayOf(this, initContext))
            return
        }
        super.onInit(initContext)
        this.iconTextView = rootView.findViewById(R_id.tv_icon)
        // The click passes only the view to the companion's toggleSpeaker, which reads state from
        // the shared AudioDeviceManager rather than from this instance.
        rootView.setOnClickListener { view -> toggleSpeaker(view) }
    }

    fun refreshIconText() {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-725950656"
            )
        ) {
            ipChange.`ipc$dispatch`("-725950656", arrayOf(this))
            return
        }
        val audioType = AudioDeviceManager.getInstance().activeType
        // The label depends only on the active audio type. The resource returned by
        // AudioTypeLabeler is resolved to a string before it is shown.
        val iconText = AudioTypeLabeler.getIconRes(audioType, true)
        iconTextView.text = StringResolver.getString(iconText)
    }

    override fun resume(context: IResumeContext?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "57157266"
            )
        ) {
            ipChange.`ipc$dispatch`("57157266", arrayOf(this, context))
            return
        }
        // Registering and refreshing together keeps the icon current after resume, even if the
        // device changed while paused and no callbacks arrived.
        AudioDeviceManager.getInstance().addListener(this)
        refreshIconText()
    }

    override fun pause(context: IPauseContext?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-316702150"
            )
        ) {
            ipChange.`ipc$dispatch`("-316702150", arrayOf(this, context))
            return
        }
        // resume and pause must stay paired, so the manager does not keep this view registered
        // after pause.
        AudioDeviceManager.getInstance().removeListener(this)
    }

    /**
     * This callback and onAudioDeviceUnavailable only forward to a supporting IpChange;
     * availability changes alone never update the icon.
     */
    override fun onAudioDeviceAvailable(audioDevice: AbstractAudioDevice?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "1340056055"
            )
        ) {
            ipChange.`ipc$dispatch`("1340056055", arrayOf(this, audioDevice))
        }
    }

    override fun onAudioDeviceUnavailable(audioDevice: AbstractAudioDevice?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-882080322"
            )
        ) {
            ipChange.`ipc$dispatch`("-882080322", arrayOf(this, audioDevice))
        }
    }

    override fun onAudioDeviceChange(audioDevice: AbstractAudioDevice?) {
        val ipChange = `$ipChange`
        if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-931576570"
            )
        ) {
            ipChange.`ipc$dispatch`("-931576570", arrayOf(this, audioDevice))
            return
        }
        refreshIconText()
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null

        fun toggleSpeaker(view: View) {
            val ipChange = `$ipChange`
            if (ipChange is IpChange && AndroidInstantRuntime.support(
                    ipChange,
                    "1598905826"
                )
            ) {
                ipChange.`ipc$dispatch`("1598905826", arrayOf(view))
                return
            }
            // The click event is chosen from the state before toggling: an active Speaker logs
            // turnOffSpeaker, and any other type logs turnOnSpeaker.
            val mCurrentDeviceType = AudioDeviceManager.getInstance().activeType
            if (mCurrentDeviceType === AudioType.Speaker) {
                Analytics.trackClick("a21hs.b61281006", "turnOffSpeaker")
            } else {
                Analytics.trackClick("a21hs.b61281006", "turnOnSpeaker")
            }
            // The icon is not refreshed here; it changes only through onAudioDeviceChange or the
            // next resume.
            SpeakerStateSync.toggleSpeaker()
        }
    }
}
