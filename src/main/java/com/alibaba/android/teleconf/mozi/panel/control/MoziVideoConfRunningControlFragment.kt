/*
 * Builds and runs the control overlay for an ongoing video conference, stacking an optional
 * collaborative view, member status view, lazy tab view and a bottom control bar inside one
 * inflated root group. onCreateView decides which of these to create from feature flags and the
 * current session, then onViewCreated registers the fragment as a collaborative and member
 * listener, so views left out at first can be created later when those callbacks fire. While a
 * collaborative state is present, a layout listener hides the bar and collaborative view while the
 * soft keyboard is up. onPause, onResume and onHiddenChanged all pass through pause/resume, and
 * onDestroyView destroys and clears the views.
 */
package com.alibaba.android.teleconf.mozi.panel.control

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager
import com.alibaba.android.teleconf.saascore.mozi.utils.DeviceUtils
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

import java.lang.ref.WeakReference

import unnamed.CollaborativeState
import unnamed.CollaborativeView
import unnamed.CommonColorResources
import unnamed.ConfActivityResultHandler
import unnamed.ConfPushNotificationPopup
import unnamed.ConfirmDialogs
import unnamed.ConfFeatureFlags
import unnamed.LayoutResources
import unnamed.LazyTabView
import unnamed.LazyTabViewUtils
import unnamed.MemberStatusView
import unnamed.R_attr
import unnamed.ResourceColors
import unnamed.ShareController
import unnamed.StatusBarUtil

class MoziVideoConfRunningControlFragment : DingtalkBaseFragment(), 
    ICollaborativeManager.CollaborativeChangedListener, IConfSession.MemberListener,
    AbstractTeleConfView.InitContextProvider {

    private var colView: CollaborativeView? = null
    /**
     * Defaults to the first bar type; onCreateView may replace it with the V2 bar, and that swap
     * must happen before init and getView are called on it.
     */
    private var controlBar: IMoziControlBar = MoziVideoConfBottomControlBar()
    private lateinit var rootGroup: ViewGroup
    private var memberView: MemberStatusView? = null
    private var keyboardShown: Boolean = false
    private var screenWidthDp: Int = 0
    /**
     * Read once when the fragment is constructed; every later listener registration and init
     * context uses this captured session.
     */
    private var session: IConfSession? = ConfEngine.getInstance().getCurrentSession()

    private var orientation: Int? = Configuration.ORIENTATION_UNDEFINED
    /**
     * Each flag lazy below reads its flag on first access and keeps that value for the fragment's
     * lifetime, so a flag change mid-call has no effect on this fragment.
     */
    private val fixUpdateTabLazy: kotlin.Lazy<Boolean> = kotlin.lazy { 
        ConfFeatureFlags.isFixUpdateTabOnWidthChange() 
    }
    private val optTabMenuLazy: kotlin.Lazy<Boolean> = kotlin.lazy { 
        ConfFeatureFlags.isOptTabMenuControl() 
    }
    private val adapterPadLayoutLazy: kotlin.Lazy<Boolean> = kotlin.lazy { 
        ConfFeatureFlags.isAdapterPadLayout() 
    }
    private val confPadLayoutOptLazy: kotlin.Lazy<Boolean> = kotlin.lazy { 
        DeviceUtils.isConfPadLayoutOpt() 
    }
    private val keyboardListenerLazy: kotlin.Lazy<ViewTreeObserver.OnGlobalLayoutListener> = 
        kotlin.lazy { 
            ViewTreeObserver.OnGlobalLayoutListener {
                val activity = getActivity() ?: return@OnGlobalLayoutListener
                // Height difference is the decor view height minus the bottom of the visible
                // frame; for example, a 2400-pixel decor view with a visible bottom at 1500 gives
                // 900.
                val heightDifference = activity.window.decorView.height - Rect().apply {
                    activity.window.decorView.getWindowVisibleDisplayFrame(this)
                }.bottom
                
                // A large gap below the visible frame means the soft keyboard is showing
                if (heightDifference > 300) {
                    // Views are hidden only on the transition into the keyboard state, so repeated
                    // layout passes while it stays open do nothing extra.
                    if (!keyboardShown) {
                        colView?.setVisible(false)
                        controlBar.getView()?.visibility = View.GONE
                        if (tabSyncEnabled) {
                            controlBar.pause()
                        }
                    }
                    keyboardShown = true
                } else if (keyboardShown) {
                    colView?.setVisible(true)
                    controlBar.getView()?.visibility = View.VISIBLE
                    if (tabSyncEnabled) {
                        controlBar.resume()
                    }
                    keyboardShown = false
                }
            }
        }
    /**
     * The listener lambda reads this only when it runs, after construction has finished, so
     * declaring it after the lazy is harmless.
     */
    private val tabSyncEnabled: Boolean = ConfFeatureFlags.isTabSyncEnabled()
    private var lazyTabView: LazyTabView? = null
    private var videoManager: ShareController? = null
    private val keyboardListener: ViewTreeObserver.OnGlobalLayoutListener
        get() = keyboardListenerLazy.value


    /**
     * Returns null until the fragment has a context; calling it before onCreateView assigns
     * rootGroup throws, because that property is lateinit.
     */
    override fun getInitContext(): AbstractTeleConfView.InitContext? =
        getContext()?.let { 
            AbstractTeleConfView.InitContext(it, this, rootGroup, childFragmentManager, session)
        }

    override fun getLayoutId(): Int =
        LayoutResources.teleconf_fragment_mozi_video_conf_running_control


    // 检查视频管理器状态是否活跃
    private fun isVideoConfActive(): Boolean {
        // Also stores the controller in videoManager as a side effect; onViewCreated and
        // onDestroyView depend on this field when adding and removing the listener.
        videoManager = ShareController.getInstance(session)
        return (videoManager != null && videoManager!!.isCollaborating())
    }

    // 添加键盘监听器
    private fun addKeyboardListener() {
        val activity = getActivity() ?: return
        val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
        // The listener is attached to the content view's tree observer, so it fires on every
        // global layout of the activity's content.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
    }

    // 移除键盘监听器
    private fun removeKeyboardListener() {
        val activity = getActivity() ?: return
        val rootView = activity.window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // 设置状态栏颜色
        activity?.let {
            val statusBarColor = ResourceColors.resolveColor(context, 
                R_attr.tele_ui_attr_bg_tabbar_color, 
                CommonColorResources.conf_control_bg_color)
            StatusBarUtil.setStatusBarColor(it, statusBarColor)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 101 are forwarded to the handler; all other codes go only
        // to the superclass.
        if (requestCode == 101) {
            ConfActivityResultHandler.handleActivityResult(resultCode, data, activity, session)
        }
    }

    // 处理CollaborativeConf状态变化回调
    override fun onColChanged(oldCol: CollaborativeState?, newCol: CollaborativeState?) {
        val rootView = view
        
        // 初始化colView（如果还没有初始化过）
        if (colView == null && newCol != null && rootView is ViewGroup) {
            colView = CollaborativeView()
            addColView(rootView)
        }
        
        // 通知colView处理状态变化
        colView?.onColChanged(oldCol, newCol)
        
        // 处理键盘监听器的添加/移除
        if (oldCol == null && newCol != null) {
            addKeyboardListener()
        } else if (oldCol != null && newCol == null) {
            removeKeyboardListener()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        
        // 只有在非AdapterPad布局且支持ConfPad布局优化时才处理配置变化
        if (!isAdapterPadLayout && isConfPadLayoutOpt) {
            // Refreshes the bar when the orientation changes, or, with the width flag on, when the
            // width changes; for example, a tablet split-screen resize from 600dp to 900dp in the
            // same orientation refreshes only with that flag.
            if (orientation == null || 
                orientation != newConfig.orientation || 
                (isFixUpdateTabOnWidthChange && screenWidthDp != newConfig.screenWidthDp)) {
                
                if (isFixUpdateTabOnWidthChange) {
                    screenWidthDp = newConfig.screenWidthDp
                }
                
                // 更新方向状态并刷新控制栏
                orientation = newConfig.orientation
                controlBar.update()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, 
                             container: ViewGroup?, 
                             savedInstanceState: Bundle?): View? {
        // The base fragment inflates the layout from getLayoutId; the result is cast to ViewGroup,
        // so that layout's root must be a ViewGroup.
        rootGroup = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        
        // 初始化配置相关状态
        if (!isAdapterPadLayout && isConfPadLayoutOpt) {
            // Records the starting orientation and width so that onConfigurationChanged can
            // compare against them.
            orientation = resources.configuration?.orientation ?: Configuration.ORIENTATION_UNDEFINED
            if (isFixUpdateTabOnWidthChange) {
                resources.configuration?.let { screenWidthDp = it.screenWidthDp }
            }
        }
        
        // 根据配置选择控制栏类型
        if (isOptTabMenuControl) {
            controlBar = MoziVideoConfBottomControlBarV2()
        }
        
        // 如果视频会议处于活跃状态，创建协作视图并添加到根布局
        if (isVideoConfActive()) {
            colView = CollaborativeView()
            // Added at index 0, so the collaborative view sits behind every later child.
            addColView(rootGroup)
            addKeyboardListener()
        }
        
        // 如果有视频成员，添加成员视图
        if (hasVideoMember()) {
            addMemberView(rootGroup)
        }
        
        // 添加延迟加载的标签页视图
        if (LazyTabViewUtils.isEnabled(session)) {
            // Children added later are drawn above earlier ones, so the lazy tab view and then the
            // control bar end up on top.
            addLazyTabView(rootGroup)
        }
        
        // 初始化控制栏
        context?.let { context ->
            controlBar.init(context, this, rootGroup, childFragmentManager, ConfEngine.getInstance().getCurrentSession())
        }
        
        // 将控制栏视图添加到根布局
        controlBar.getView()?.let { rootGroup.addView(it) }
        
        return rootGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        
        controlBar.destroy()
        
        colView?.destroy()
        memberView?.destroy()
        
        // Removal uses the controller stored by isVideoConfActive; listeners are unregistered here
        // because onViewCreated registered them.
        videoManager?.removeListener(this)
        session?.removeMemberListener(this)
        removeKeyboardListener()
        
        // Clearing both views lets the member and collaborative callbacks build new ones if the
        // view is created again.
        memberView = null
        colView = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding and showing reuse the same pause/resume path as the lifecycle callbacks.
            pause()
        } else {
            resume()
        }
    }

    override fun onMemberAdd(member: ConfMember?) {
        // 成员添加回调，当前为空实现
    }

    override fun onMemberRemove(member: ConfMember?) {
        // 成员移除回调，当前为空实现
    }

    override fun onMemberStateChange(change: ConfMember.StateChangeEvent?) {
        // Events without a member are ignored before any view work.
        if (change == null || change.getMember() == null) return
        
        val rootView = view
        // 初始化会议成员视图（如果还没有初始化过）
        if (memberView == null && rootView is ViewGroup && 
            ConfirmDialogs.isMemberPanelEnabled(session) && 
            isVideoMember(change.getMember())) {
            
            // Created lazily for the first video member's state change when onCreateView did not
            // build it; index 0 places it behind the other children.
            memberView = MemberStatusView().apply {
                setActivity(activity)
                setSession(ConfEngine.getInstance().getCurrentSession())
                rootView.addView(getView(), 0)
            }
        }
        
        // 通知会议成员视图处理状态变化
        memberView?.onMemberStateChange(change)
    }

    override fun onPause() {
        super.onPause()
        pause()
        // Clearing the anchor pairs with resume, which sets it, so popups have no anchor while
        // paused.
        ConfPushNotificationPopup.setAnchorView(null)
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // onCreateView always runs isVideoConfActive first, so videoManager is already set here if
        // the controller exists.
        videoManager?.addListener(this)
        session?.addMemberListener(this)
    }

    private fun pause() {
        controlBar.pause(null)
        memberView?.pause()
    }

    private fun resume() {
        controlBar.resume(null)
        memberView?.resume()
        // A WeakReference lets the anchor view be garbage collected even while the popup helper
        // still holds the reference.
        ConfPushNotificationPopup.setAnchorView(WeakReference(rootView))
    }

    private fun addColView(rootView: ViewGroup) {
        // Does nothing unless colView was assigned before the call.
        val view = colView ?: return
        view.setActivity(activity)
        view.setSession(ConfEngine.getInstance().getCurrentSession())
        rootView.addView(view.getView(), 0)
    }

    private fun addLazyTabView(rootView: ViewGroup) {
        val context = getContext() ?: return
        val session = session ?: return
        
        // Checked again with the non-null session; the view is initialised with getFragmentManager
        // rather than childFragmentManager.
        if (LazyTabViewUtils.isEnabled(session)) {
            val tabView = LazyTabView()
            lazyTabView = tabView
            tabView.initialize(AbstractTeleConfView.InitContext(context, this, rootView, getFragmentManager(), session))
            tabView.getView()?.let { rootView.addView(it) }
        }
    }

    private fun addMemberView(rootView: ViewGroup) {
        // 如果配置允许显示用户管理面板，则初始化成员视图
        if (ConfirmDialogs.isMemberPanelEnabled(ConfEngine.getInstance().getCurrentSession())) {
            memberView = MemberStatusView().apply {
                setActivity(activity)
                setSession(ConfEngine.getInstance().getCurrentSession())
                // Unlike the lazily created member view, this one is appended at the end, above
                // the views already added.
                rootView.addView(getView())
            }
        }
    }

    // 检查会议中是否有视频成员
    private fun hasVideoMember(): Boolean {
        // Treats a non-null result from the predicate lookup as at least one video member being
        // present.
        return session?.getMember { isVideoMember(it) } != null
    }


    // 懒加载的配置属性
    private val isAdapterPadLayout: Boolean
        get() = adapterPadLayoutLazy.value

    private val isFixUpdateTabOnWidthChange: Boolean
        get() = fixUpdateTabLazy.value

    private val isOptTabMenuControl: Boolean
        get() = optTabMenuLazy.value

    private val isConfPadLayoutOpt: Boolean
        get() = confPadLayoutOptLazy.value

    companion object {
        
        // 判断成员是否为视频成员
        private fun isVideoMember(member: ConfMember?): Boolean {
            // Delegates the video-member test to ConfirmDialogs so onCreateView and
            // onMemberStateChange use one rule.
            return ConfirmDialogs.isVideoMember(member)
        }
    }
}
