/*
 * Binds a waiting-room switch to the mic flag of the given preset. A click flips that flag, sets
 * the switch from it and logs an on or off event. Each sync also copies the flag into the
 * session's preset when the init context has one.
 */
package unnamed

import com.alibaba.android.mozisdk.conf.ConfPreset
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

class WaitingRoomMicView(val preset: ConfPreset) : SwitchOptionView() {

	var initContext: AbstractTeleConfView.InitContext? = null
	override fun initView(initContext: AbstractTeleConfView.InitContext) {
		// syncMicSwitch reads this to mirror the flag into the session; while it is null, only the
		// switch is updated.
		this.initContext = initContext
		super.initView(initContext)
		titleView().setText(R.string.dt_conf_waiting_room_enable_mic)
		switchView().setOnClickListener { onWaitingRoomClick() }
		syncMicSwitch()
	}

	private fun onWaitingRoomClick() {
		toggleMic()
		syncMicSwitch()
		// Read after syncMicSwitch, so the logged event names the new state.
		if (switchView().isSwitchOn()) {
			Analytics.trackEvent("join_meeting_enter_waiting_room_mute_turn_on")
		} else {
			Analytics.trackEvent("join_meeting_enter_waiting_room_mute_turn_off")
		}
	}


	fun toggleMic() {
		preset.setMicOpen(!isMicOpen())
	}

	fun syncMicSwitch() {
		switchView().setChecked(isMicOpen())
		initContext?.confSession?.confPreset?.setMicOpen(isMicOpen())
	}

	fun isMicOpen(): Boolean {
		return preset.isMicOpen
	}
}
