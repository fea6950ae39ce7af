/*
 * Shows the conference exit button and decides what a click on it does: the host ends the meeting,
 * any other member leaves. When ConfirmDialogs says the exit may happen directly, the session is
 * terminated or left at once. Otherwise a popup (on magic-window devices) or a dialog asks first.
 * The label and, in the new exit style, the background are recomputed by updateButtonText whenever
 * a role, business type or Running-state event arrives. resume and pause add and remove these
 * listeners as a matching pair.
 */
package unnamed

import android.widget.TextView
import com.alibaba.android.mozisdk.conf.ConfInfo
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.saascore.mozi.utils.DeviceUtils
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

class ExitButtonView : AbstractTeleConfView(), ISuspendable, ConfMember.StateChangeListener,
    IConfSession.ConfChangeListener, IConfSession.ConfStateListener {

	/**
	 * Set in initView and null until then; every method that reads it returns early or does
	 * nothing while it is null.
	 */
	var conf: IConfSession? = null

	override fun getLayoutId(): Int =
		R.layout.teleconf_layout_mozi_video_conf_title_text_btn

	override fun initView(initContext: AbstractTeleConfView.InitContext) {
        super.initView(initContext)
		this.conf = initContext.confSession
		btnTextView = rootView.findViewById(R.id.tv)
		// In the new exit style updateButtonText picks the background per conference type, so it
		// is set here only for the old style.
		if (!RoleChecker.isNewExitStyle()) {
			btnTextView.setBackgroundResource(R.drawable.bg_shape_conf_control_exit_rect)
		}
		rootView.setOnClickListener {
			endOrLeaveMeeting(initContext)
		}
	}

    /**
     * 结束会议或离开会议
     */
	fun endOrLeaveMeeting(context: AbstractTeleConfView.InitContext) {
		// Without a self member there is no role to decide on, so the click is ignored.
		val self = conf?.self ?: return
		// 判断结束会议还是离开会议
		val isHost = self.isHost
		// Read once for both branches: when true, a host terminates and anyone else leaves, with
		// no confirmation UI.
		val isCanEnd = ConfirmDialogs.canExitDirectly(conf)

		if (isHost) {
			Analytics.trackSpmEvent("a21hs.b61281006", "end")
			if (isCanEnd) {
				// 无需确认，直接结束会议
				conf?.terminate()
			} else {
				// Both branches confirm instead of ending at once; the magic-window popup is
				// anchored to the button's text view.
				if (DeviceUtils.supportsMagicWindow()) {
					// 大屏魔窗
					ExitConfPopup(context.context, btnTextView, conf).show()
				}
				else {
					// 普通窗口
                    CloseConfDialog.show(context.context, context.host, conf)
                }
			}
		} else {
			Analytics.trackSpmEvent("a21hs.b61281006", "leave")
			if (!isCanEnd) {
				if (DeviceUtils.supportsMagicWindow()) {
					// 大屏魔窗
					ExitConfPopup(context.context, btnTextView, conf).show()
				}
				else {
					// 普通窗口
                    LeaveConfDialog.show(context.context, context.host, conf)
                }
			} else {
				conf?.leave()
			}
		}
	}

	/**
	 * Assigned in initView right after conf; updateButtonText returns before touching it while
	 * conf is null, so a resume before initView never reaches it.
	 */
	lateinit var btnTextView: TextView

	/**
	 * 更新button的背景和文案展示
	 */
	fun updateButtonText() {
		val self = conf?.self ?: return
		if (RoleChecker.isNewExitStyle()) {
			if (ConfirmDialogs.isNormalConf(conf)) {
				btnTextView.setBackgroundResource(R.drawable.bg_shape_conf_control_exit_rect)
			} else {
				btnTextView.setBackgroundResource(R.drawable.bg_shape_conf_control_group_exit_rect)
			}
		}
		// Order matters: a VoIP call shows the hang-up label even for the host; otherwise the host
		// sees close and everyone else sees leave.
		val text: String = when {
			ConfirmDialogs.isVoipCall(conf) -> ResUtils.getString(R.string.conf_txt_voip_hangup) // 电话
			self.isHost -> ResUtils.getString(R.string.dt_conf_close_conf) // 关闭会议
			else -> ResUtils.getString(R.string.dt_conf_leave_conf) // 离开会议
		}
		btnTextView.text = text
	}

	override fun onLockStatusChange(oldStatus: ConfInfo.LockStatus?,
									newStatus: ConfInfo.LockStatus?) {
	}

	override fun onBizTypeChange(newBizType: String?, oldBizType: String?) {
		updateButtonText()
	}

	override fun onStateChange(state: IConfSession.ConfState?, newState: IConfSession.ConfState?) {
		// Only the move into Running refreshes the button; all other state changes are ignored.
		if (newState == IConfSession.ConfState.Running) {
			updateButtonText()
		}
	}

	override fun onStateChange(state: ConfMember.StateChangeEvent?) {
		// A role change can make this member host or not, which changes both the label and what
		// the next click does.
		if (state?.type == ConfMember.StateType.Role) {
			updateButtonText()
		}
	}

	/**
	 * Mirrors resume: the conf state listener is added only in the new exit style, so it is
	 * removed only then.
	 */
	override fun pause(context: IPauseContext?) {
		conf?.self?.removeStateChangeListener(this)
		conf?.removeConfChangeListener(this)
		if (RoleChecker.isNewExitStyle()) {
			conf?.removeConfStateListener(this)
		}
	}

	override fun resume(context: IResumeContext?) {
		conf?.self?.addStateChangeListener(this)
		conf?.addConfChangeListener(this)
		if (RoleChecker.isNewExitStyle()) {
			conf?.addConfStateListener(this)
		}
		// Refreshes once on resume, since changes made while paused reached no listener.
		updateButtonText()
	}
}
