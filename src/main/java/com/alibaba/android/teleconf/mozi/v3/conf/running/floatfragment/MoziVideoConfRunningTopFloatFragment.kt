/*
 * Runs the top floating overlay of a running video conference. It shows a camera flip button and a
 * chat state icon for the node on the first large screen, and it hosts the calling notice, the
 * live record view and the speaker gallery. The session is read in onViewCreated for V2 sessions
 * and in onActivityCreated otherwise, and every session-scoped manager is looked up through it.
 * Every change callback ends in refreshViews, which decides again from all those managers whether
 * the controls may show. Listeners added in onActivityCreated are removed in onDestroyView, and
 * fold and focus listeners are paired in onStart and onStop.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.moziapp.extra.DisplayModeManager
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.ConfNode
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.mozi.confnotice.VideoConfNoticeViewManager
import com.alibaba.android.teleconf.mozi.fragment.speaker.gallery.IGalleryController
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager
import com.alibaba.android.teleconf.mozi.manager.MCSViewState
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager
import com.alibaba.android.teleconf.mozi.v3.conf.running.DecorContentStrategy
import com.alibaba.android.teleconf.mozi.v3.conf.running.IFullScreenConsumer
import com.alibaba.android.teleconf.mozi.v3.conf.running.NowStrategy
import com.alibaba.android.teleconf.saascore.mozi.utils.DeviceUtils
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

import unnamed.ActivityUtils
import unnamed.CameraReverseView
import unnamed.ConfSessionUtils
import unnamed.DimenConst
import unnamed.ConfFeatureFlags
import unnamed.LayoutResources
import unnamed.PlaceholderConfNode
import unnamed.R_drawable
import unnamed.R_id
import unnamed.RecorderViewCreator
import unnamed.ShareController
import unnamed.UpdateData

/**
 * 会议顶部浮层；
 */
class MoziVideoConfRunningTopFloatFragment : DingtalkBaseFragment(),
    FoldStatusManager.OnFoldStatusChangedListener, MCSViewState.ViewStateListener, DisplayModeManager.DisplayModeListener,
    LargeScreenNodeSelector.OnLargeNodeChangeListener, ICollaborativeManager.ModeChangeListener, ConfMember.StateChangeListener,
    IFullScreenConsumer, LocalFocusManager.OnLocalFocusedNodeChangeListener, IGalleryController {

    companion object {
        /**
         * Screen1 is the only screen this overlay follows; node changes on other screens are
         * ignored.
         */
        private val DEFAULT_SCREEN = LargeScreenNodeSelector.Screen.Screen1
        /**
         * 12dp converted to pixels once per process with the application context; it is used as
         * the start margin of the camera button.
         */
        private var defaultMarginStart = ActivityUtils.dp2px(unnamed.AppContextHolder.getInstance().getContext(), 12f)
    }

    private lateinit var cameraReverseButton: AbstractTeleConfView// 翻转摄像按钮
    private var switchCameraContainer: ViewGroup? = null
    private var chatStateIcon: ImageView? = null
    // 是否支持折叠屏感知；
    private var foldStatusSupported = false
    // 装饰内容策略；
    private var decorStrategy: DecorContentStrategy? = null

    private var session: IConfSession? = null
    // Screen1 上当前显示的节点；
    private var selectedNode: ConfNode? = null

    /**
     * Lazy and read from the engine's current session on first access, which is normally
     * getLayoutId, so the layout choice and the small window manager agree.
     */
    private val enablePipLayoutSetting by lazy {
        ConfSessionUtils.isPipLayoutEnabled(ConfEngine.getInstance().getCurrentSession())
    }

    private var galleryFragmentManager: SpeakerModeGalleryFragmentManager? = null

    /**
     * Null when the pip layout is enabled, so every call on it goes through a safe call and does
     * nothing in that mode.
     */
    private val p2pModeSmallWindowManager by lazy {
        if (enablePipLayoutSetting) {
            null
        } else {
            P2pModeSmallWindowManager()
        }
    }

    /**
     * 会议通知管理器
     */
    private val mConfNoticeManager: VideoConfNoticeViewManager by lazy {
        VideoConfNoticeViewManager()
    }

    /**
     * Read once at construction; it decides which lifecycle callback fetches the session and
     * whether the camera view gets the session as its scope.
     */
    private val isV2Session = ConfFeatureFlags.isV2SessionEnabled()

    override fun getLayoutId(): Int {
        return if (enablePipLayoutSetting) {
            LayoutResources.teleconf_fragment_mozi_video_conf_float_top_v2
        } else {
            LayoutResources.teleconf_fragment_mozi_video_conf_float_top
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // For V2 the session was already set in onViewCreated, which runs before this callback, so
        // it is not fetched again.
        if (!isV2Session) {
            session = ConfEngine.getInstance().getCurrentSession()
        }
        foldStatusSupported = ConfSessionUtils.isFoldStatusSupported(session)

        decorStrategy = NowStrategy(session)

        p2pModeSmallWindowManager?.setSession(session)

        galleryFragmentManager = SpeakerModeGalleryFragmentManager()
        val root = mFragmentView
        galleryFragmentManager?.attach(root, this, session)

        // 隐藏录制布局
        mFragmentView.findViewById<View>(R_id.layout_recording).visibility = View.GONE
        showLiveRecord()
        showCallingNotice()

        // The recorder view is constrained between the root's start and end, below the barrier,
        // with a 2dp top margin; the casts assume its parent is a ConstraintLayout.
        if (ConfFeatureFlags.isRecorderViewEnabled()) {
            val recorderView = RecorderViewCreator().createView(activity, mFragmentView as ViewGroup?)
            if (recorderView != null) {
                (recorderView.layoutParams as ConstraintLayout.LayoutParams).topMargin = ActivityUtils.dp2px(activity, 2F)
                val rootId = R_id.conf_float_top_root
                (recorderView.layoutParams as ConstraintLayout.LayoutParams).startToStart = rootId
                (recorderView.layoutParams as ConstraintLayout.LayoutParams).endToEnd = rootId
                (recorderView.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R_id.barrier
            }
        }

        // Selecting the node before the listeners are registered attaches the member state
        // listener and sets the first visibility.
        updateLargeScreenNode()

        // Each of these four registrations is undone in unregisterListeners.
        MCSViewState.of(session)?.addListener(this)
        DisplayModeManager.of(session)?.addListener(this)
        LargeScreenNodeSelector.of(session)?.addListener(this)
        ShareController.of(session)?.addModeChangeListener(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        galleryFragmentManager?.onConfigurationChanged(newConfig)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterListeners()
        // With the manager cleared, a later MCS state change takes the top padding branch in
        // onStateChange.
        galleryFragmentManager = null
        p2pModeSmallWindowManager?.onDestroyView()
        mConfNoticeManager.release()
    }

    override fun onNodeChange(screen: LargeScreenNodeSelector.Screen, old: ConfNode?, new: ConfNode?) {
        if (screen == DEFAULT_SCREEN) {
            updateLargeScreenNode()
        }
    }

    override fun onPause() {
        super.onPause()
        p2pModeSmallWindowManager?.onPause()
        galleryFragmentManager?.onPause()
        (cameraReverseButton as? ISuspendable)?.onPause()
        mConfNoticeManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        p2pModeSmallWindowManager?.onResume()
        galleryFragmentManager?.onResume()
        (cameraReverseButton as? ISuspendable)?.onResume()
        mConfNoticeManager.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The current fold state is pushed first so the views match it before any change arrives.
        if (foldStatusSupported) {
            FoldStatusManager.of(this.session)?.let {
                onFoldStatusChanged(it.isFolded())
                it.addListener(this)
            }
        }
        LocalFocusManager.of(this.session)?.addListener(this)

    }

    /**
     * Fires for the member of selectedNode, whose listener is moved in updateLargeScreenNode.
     */
    override fun onStateChange(currentState: ConfMember.StateChangeEvent?) {
        refreshViews()
    }

    override fun onStop() {
        super.onStop()
        if (foldStatusSupported) {
            FoldStatusManager.of(this.session)?.removeListener(this)
        }
        LocalFocusManager.of(this.session)?.removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isV2Session) {
            session = ConfEngine.getInstance().getCurrentSession()
        }
        this.switchCameraContainer = view.findViewById(R_id.vg_switch_camera_container)
        // If context is null, initView is skipped but the button is still assigned, so the
        // lateinit field is set either way.
        cameraReverseButton = CameraReverseView().also {
            val scope = if (isV2Session) {
                session
            } else {
                null
            }
            it.initView(AbstractTeleConfView.InitContext(
                context ?: return@also, null, switchCameraContainer!!, null, scope
            ))
        }
        this.switchCameraContainer?.addView(cameraReverseButton.getView(), ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginStart = defaultMarginStart
        })
        chatStateIcon = view.findViewById(R_id.iv_chat_state)
        p2pModeSmallWindowManager?.onViewCreated(view)
    }

    private fun showCallingNotice() {
        // Magic window devices use the left container and all others the right; nothing is added
        // if the layout lacks that id.
        val noticeContainer = mFragmentView.findViewById<FrameLayout?>(
            if (DeviceUtils.supportsMagicWindow()) R_id.conf_calling_notice_left_container else R_id.conf_calling_notice_right_container
        )

        if (noticeContainer != null) {
            mConfNoticeManager.addCallingNoticeView(AbstractTeleConfView.InitContext(
                mFragmentView.context, this, noticeContainer, fragmentManager, session
            ), noticeContainer)
        }
    }

    private fun showLiveRecord() {
        val volumiContainer = mFragmentView.findViewById<FrameLayout?>(R_id.layout_conf_live_record_container)

        if (volumiContainer != null) {
            // On magic window devices the left and top margins become noticeMargin and the right
            // and bottom margins are zeroed.
            if (DeviceUtils.supportsMagicWindow()) {
                (volumiContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(
                        DimenConst.noticeMargin,
                        DimenConst.noticeMargin,
                        0,
                        0
                    )
                }
            }
            mConfNoticeManager.addLiveRecordView(AbstractTeleConfView.InitContext(
                mFragmentView.context, this, volumiContainer, fragmentManager, session
            ), volumiContainer)
        }
    }

    private fun updateLargeScreenNode() {
        // Without a selector the current selection and its listener stay unchanged.
        val largeNodeSelector = LargeScreenNodeSelector.of(session) ?: return
        // The listener is removed from the old member first so state changes of a member no longer
        // shown stop reaching refreshViews.
        selectedNode?.let { it.getMember()?.removeStateChangeListener(this) }
        selectedNode = largeNodeSelector.getNode(DEFAULT_SCREEN)
        selectedNode?.let { it.getMember()?.addStateChangeListener(this) }
        refreshViews()
    }

    private fun refreshViews() {
        val largeNodeSelector = LargeScreenNodeSelector.of(session) ?: return
        val node = largeNodeSelector.getNode(DEFAULT_SCREEN)
        // Both controls are hidden if any of these hold: the placeholder node, an inactive member,
        // pager mode, a folded screen when fold is supported, a showing MCS view, or a strategy
        // that disallows the overlay. The placeholder check uses the selector's node, while the
        // attend state check uses selectedNode.
        if (node is PlaceholderConfNode || selectedNode?.getMember()?.attendState != ConfMember.AttendState.Active || DisplayModeManager.of(
                session
            )?.getDisplayMode() == DisplayModeManager.DisplayMode.Pager || (foldStatusSupported && FoldStatusManager.of(session)?.isFolded() == true) || MCSViewState.of(
                session
            )?.isShowing() == true || decorStrategy?.getAllowViewInTopFloatShowing() == false) {
            switchCameraContainer?.visibility = View.GONE
            chatStateIcon?.visibility = View.GONE
            return
        }

        // UpdateData carries the session, member and node to the camera view, which updates only
        // if it implements IUpdatable.
        val stateStrategy = UpdateData()
        stateStrategy.setSession(session)
        stateStrategy.setMember(node?.getMember())
        stateStrategy.setNode(node)
        (cameraReverseButton as? IUpdatable)?.update(stateStrategy)
        switchCameraContainer?.visibility = View.VISIBLE

        // This is null when the session or its member list is null, and that hides the icon below.
        val speakerBindingCount = session?.sessionMembers?.getCount()

        val isScreenSharing = node?.getType() == "screen-cast"
        // Example: two members and no screen cast go on to the chat state; three members, or a
        // node of type screen-cast, hide the icon.
        if (isScreenSharing || speakerBindingCount == null || speakerBindingCount > 2) {
            chatStateIcon?.visibility = View.GONE
            return
        }
        val member = selectedNode?.getMember()
        // A null member returns without touching the icon, so it keeps its last visibility.
        member ?: return
        // STATE_HAND_UP shows the hands-up icon; any other state except STATE_NONE shows the leave
        // icon.
        if (member.chatState == ConfMember.ChatState.STATE_NONE) {
            chatStateIcon?.visibility = View.GONE
        } else {
            chatStateIcon?.visibility = View.VISIBLE
            chatStateIcon?.setImageResource(
                if (member.chatState == ConfMember.ChatState.STATE_HAND_UP) R_drawable.icon_hands_up
                else R_drawable.icon_leave
            )
        }
    }

    private fun unregisterListeners() {
        MCSViewState.of(session)?.removeListener(this)
        DisplayModeManager.of(session)?.removeListener(this)
        LargeScreenNodeSelector.of(session)?.removeListener(this)
        ShareController.of(session)?.removeModeChangeListener(this)
        // Pairs with the listener added in updateLargeScreenNode, so the last selected member
        // releases this fragment.
        selectedNode?.getMember()?.removeStateChangeListener(this)
    }

    // MCS 视图显示且无画廊管理器时，设置顶部内边距；
    override fun onStateChange(state: MCSViewState) {
        // The top padding applies only while the MCS view shows and no gallery manager exists;
        // every other case resets the padding to zero.
        if (state.isShowing() && galleryFragmentManager == null) {
            mFragmentView.setPadding(0, DimenConst.topPadding, 0, 0)
        } else {
            mFragmentView.setPadding(0, 0, 0, 0)
        }
        refreshViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDisplayModeChange(displayMode: DisplayModeManager.DisplayMode?) {
        refreshViews()
    }

    override fun onFoldStatusChanged(isFolded: Boolean) {
        refreshViews()
    }


    override fun onLocalFocusedNodeChange(old: ConfNode?, new: ConfNode?) {
        refreshViews()
    }

    override fun onModeChange(newMode: Int) {
        refreshViews()
    }

    /**
     * This is passed to the parent fragment and ignored if the parent does not implement
     * IFullScreenConsumer.
     */
    override fun toggleFullScreen(fullScreen: Boolean?) {
        (parentFragment as? IFullScreenConsumer)?.toggleFullScreen(fullScreen)
    }

    /**
     * Does nothing when the gallery manager is null, before onActivityCreated or after
     * onDestroyView.
     */
    override fun toggleGalleryContent(show: Boolean) {
        galleryFragmentManager?.toggleGalleryContent(show)
    }
}
