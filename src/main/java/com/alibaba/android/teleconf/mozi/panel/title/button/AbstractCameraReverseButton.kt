/*
 * Shows or hides a camera-switch button and, on click, logs an analytics event and switches the
 * current session's camera. Visibility is recomputed from the stored session and node: the button
 * shows only for the self member's node when its camera is open and its source type is "camera".
 * The session and node come from update(), or from the Screen1 node of the large-screen selector
 * when the visibility flag is off. resume() registers the listeners and pause() removes them, so
 * the two should be called in pairs.
 */
package com.alibaba.android.teleconf.mozi.panel.title.button

import android.view.View
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.ConfNode
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector
import com.alibaba.android.teleconf.widget.AbstractTeleConfView
import unnamed.Analytics
import unnamed.ConfFeatureFlags
import unnamed.SessionNodeUpdateParam

abstract class AbstractCameraReverseButton : AbstractTeleConfView(), ISuspendable, IUpdatable,
        ConfMember.StateChangeListener, LargeScreenNodeSelector.OnLargeNodeChangeListener {

	@JvmField
	var session: IConfSession? = null

	@JvmField
	var node: ConfNode? = null

	/**
	 * Read once on first access and then cached; when true, the selector is never used and the
	 * node comes only from update().
	 */
	@JvmField
	val fixCameraReverseButtonVisibilityLazy: Lazy<Boolean> = lazy { ConfFeatureFlags.fixCameraReverseButtonVisibility() }

	/**
	 * When true, visibility uses the node member's camera state instead of the session-wide camera
	 * state.
	 */
	@JvmField
	val fixCamReverseBtn0727Lazy: Lazy<Boolean> = lazy { ConfFeatureFlags.fixCamReverseBtn0727() }

	override fun init(initContext: AbstractTeleConfView.InitContext) {
		super.init(initContext)
		session = initContext.session()
		// The session is read at click time, so a session swapped in by update() is the one
		// switched; a null session makes the click only log.
		getContentView().setOnClickListener {
			Analytics.commitClick("a21hs.b61281006", "switchCamera")
			session?.switchCamera()
		}
	}

	private fun updateVisibility() {
		// With no session or no node, the current visibility is left as it is.
		val session = session ?: return
		val node = node ?: return

		val isSelfNode = node.member()?.isSelf ?: false
		var isShow: Boolean = isSelfNode &&
				if (isFixCamReverseBtnEnabled()) node.member().isCameraOpen
				else session.isCameraOpen

		// Example: the self member's node with its camera open but a source type other than
		// "camera" ends up GONE.
		isShow = isShow && node.sourceType() == "camera"
		getContentView().visibility = if (isShow) View.VISIBLE else View.GONE
	}

	override fun onNodeChange(screen: LargeScreenNodeSelector.Screen, oldNode: ConfNode?, node: ConfNode?) {
		if (isFixCameraReverseButtonVisibilityEnabled()) return
		// Only the primary large screen drives this button; changes on other screens are ignored.
		if (screen != LargeScreenNodeSelector.Screen.Screen1) return
		this.node = node
		updateVisibility()
	}

	override fun onStateChange(state: ConfMember.StateChangeEvent?) {
		if (state?.type === ConfMember.StateType.Camera) updateVisibility()
	}

	override fun pause(context: IPauseContext?) {
		// Removed before the flag check, so the self-member listener is dropped whichever way the
		// flag is set.
		session?.self?.removeStateChangeListener(this)
		if (isFixCameraReverseButtonVisibilityEnabled()) return
		val nodeSelector = LargeScreenNodeSelector.from(session) ?: return
		nodeSelector.removeListener(this)
	}

	override fun resume(context: IResumeContext?) {
		session?.self?.addStateChangeListener(this)
		if (!isFixCameraReverseButtonVisibilityEnabled()) {
			// Returning here also skips updateVisibility() when no selector exists for the
			// session.
			val nodeSelector = LargeScreenNodeSelector.from(session) ?: return
			nodeSelector.addListener(this)
			// Seeds the node from Screen1 so visibility is right before any change event arrives.
			node = nodeSelector.getNode(LargeScreenNodeSelector.Screen.Screen1)
		}
		updateVisibility()
	}

	override fun update(param: IUpdateParam?) {
		val updateParam = param as? SessionNodeUpdateParam
		if (updateParam != null) {
			// Moves the self-member listener from the old session to the new one; a param without
			// a session keeps the current one.
			if (updateParam.session() != null && updateParam.session() != session) {
				session?.self?.removeStateChangeListener(this)
				session = updateParam.session()
				session?.self?.addStateChangeListener(this)
			}
			node = updateParam.node()
		}
		// Runs for any param, including ones that are not a SessionNodeUpdateParam.
		updateVisibility()
	}

	fun isFixCamReverseBtnEnabled(): Boolean =
			fixCamReverseBtn0727Lazy.value

	fun isFixCameraReverseButtonVisibilityEnabled(): Boolean =
			fixCameraReverseButtonVisibilityLazy.value
}
