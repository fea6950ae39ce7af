/*
 * Builds the title bar shown while the local participant is in focus: two buttons in the layout's
 * left area and one in its right area, each an AbstractTeleConfView bound to the current
 * conference session. Fragment lifecycle and hidden-state changes are passed on to every child
 * view as start then resume, or pause then stop. When the camera-reverse flag is on, start
 * registers with LargeScreenNodeSelector and pushes the Screen1 node to each child through update,
 * and stop unregisters. Full-screen requests are forwarded to the parent fragment.
 */
package com.alibaba.android.teleconf.mozi.panel.title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.ConfNode
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IStoppable
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector
import com.alibaba.android.teleconf.mozi.v3.conf.running.IFullScreenConsumer
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

import unnamed.AlternateLeftButtonView
import unnamed.ButtonAreaLayoutHelper
import unnamed.CollectionUtils3
import unnamed.CommonColorResources
import unnamed.DefaultLeftButtonView
import unnamed.DimenConst
import unnamed.EmptyLists
import unnamed.ConfFeatureFlags
import unnamed.LabeledButton
import unnamed.LayoutResources
import unnamed.LeftSecondaryButtonView
import unnamed.NodeUpdateParam
import unnamed.R_drawable
import unnamed.R_id
import unnamed.RightButtonView
import unnamed.TitleBarDimens

class LocalFocusTitleFragment : DingtalkBaseFragment(), IUpdatable, IFullScreenConsumer,
    LargeScreenNodeSelector.OnLargeNodeChangeListener {

    private var session: IConfSession? = null

    /**
     * The large-layout flag, read at construction, picks the first left button; list order is the
     * order buttons are added to the left area and the order they receive every call.
     */
    private var panelViews = EmptyLists.listOf(*arrayOf<AbstractTeleConfView>(if (ConfFeatureFlags.isLargeLayoutEnabled()) AlternateLeftButtonView() else DefaultLeftButtonView(), LeftSecondaryButtonView()))

    private val extraViews = CollectionUtils3.listOf(RightButtonView())

    private val layoutHelper: ButtonAreaLayoutHelper = ButtonAreaLayoutHelper()

    /**
     * Lazy, so the flag is read once, on the first start or stop, and then kept; start and stop
     * therefore agree on whether the node listener was registered.
     */
    private val fixCameraReverseButtonVisibility = lazy { ConfFeatureFlags.isCameraReverseButtonFixEnabled() }
    /**
     * Read once at construction; onHiddenChanged uses it to choose between the full start/stop
     * path and the per-view path.
     */
    val isLargeLayout = ConfFeatureFlags.isLargeLayoutEnabled()

    override fun getLayoutId(): Int {
        return LayoutResources.fragment_teleconf_running_title_local_focusing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The superclass inflates getLayoutId(); the cast requires that layout's root to be a
        // ViewGroup.
        val layout = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // The session is kept for binding, for every node selector lookup and for the update
        // param; it may be null.
        session = ConfEngine.getInstance().getCurrentSession()
        val ctx = getContext()
        // With no context the views are not bound; getView below may then return null, and such
        // buttons are not added.
        if (ctx != null) {
            val cxt = AbstractTeleConfView.InitContext(
                ctx,
                this, layout, fragmentManager, session
            )
            for (view in panelViews) {
                view!!.bind(cxt)
            }
            for (view in extraViews) {
                view!!.bind(cxt)
            }
        }
        val layoutParams = layout.layoutParams
        if (layoutParams != null) {
            // The title bar height is forced from TitleBarDimens, whatever the inflated layout
            // declared.
            layoutParams.height = TitleBarDimens.height
        }
        val buttonContainer: ViewGroup = layout.findViewById<LinearLayout>(R_id.left_button_area)
        for (view in panelViews) {
            val realView = view!!.getView()
            if (realView != null) {
                realView.setPadding(DimenConst.spacing, DimenConst.spacing, DimenConst.spacing, DimenConst.spacing)
                realView.setBackgroundResource(R_drawable.bg_shape_black2_corner6_rect)
                // Each button gets its own params from createButtonLayoutParams, giving spacing on
                // all four sides as both padding and margin.
                buttonContainer.addView(realView, createButtonLayoutParams())
            }
            // Only views that are LabeledButton have their label, when present, set to white text.
            if (view is LabeledButton) {
                val tv = view.getLabelView()
                tv?.setTextColor(getResources().getColor(CommonColorResources.ui_common_white1_color))
            }
        }
        val rightButtonContainer: ViewGroup = layout.findViewById<LinearLayout>(R_id.right_button_area)
        for (view in extraViews) {
            val realView = view!!.getView()
            if (realView != null) {
                realView.setPadding(DimenConst.spacing, DimenConst.spacing, DimenConst.spacing, DimenConst.spacing)
                realView.setBackgroundResource(R_drawable.bg_shape_black2_corner6_rect)
                rightButtonContainer.addView(realView, createButtonLayoutParams())
            }
            if (view is LabeledButton) {
                val tv = (view as LabeledButton).getLabelView()
                tv?.setTextColor(getResources().getColor(CommonColorResources.ui_common_white1_color))
            }
        }
        // Attached only once both containers are filled; detach in onDestroyView releases it.
        layoutHelper.attach(buttonContainer, rightButtonContainer)
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layoutHelper.detach()
    }

    /**
     * Both branches make the same child calls in the same order; only the large-layout branch also
     * adds or removes the node listener through start and stop.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isLargeLayout) {
            if (hidden) {
                // Pause comes before stop when hiding, and start before resume when showing,
                // matching the lifecycle order.
                pause()
                stop()
            } else {
                start()
                resume()
            }
        } else {
            // Each child view is switched on its own
            forEachView({ view: AbstractTeleConfView ->
                if (hidden) {
                    (view as? ISuspendable)?.pause(null)
                    (view as? IStoppable)?.stop(null)
                } else {
                    (view as? IStoppable)?.start(null)
                    (view as? ISuspendable)?.resume(null)
                }
            })
        }
    }

    override fun onNodeChange(screen: LargeScreenNodeSelector.Screen, oldNode: ConfNode?, newNode: ConfNode?) {
        // Only Screen1 changes are relayed; changes on any other screen are ignored.
        if (screen != LargeScreenNodeSelector.Screen.Screen1) {
            return
        }
        onLargeNodeChange()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onResume() {
        super.onResume()
        resume()
    }

    override fun onStart() {
        super.onStart()
        start()
    }

    override fun onStop() {
        super.onStop()
        stop()
    }

    override fun toggleFullScreen(fullScreen: Boolean?) {
        val parent = getParentFragment()
        // If the parent does not implement IFullScreenConsumer, the request is dropped.
        if (parent is IFullScreenConsumer) {
            (parent as IFullScreenConsumer).toggleFullScreen(fullScreen)
        }
    }

    override fun update(param: IUpdateParam?) {
        // The same param goes unchanged to each child that is IUpdatable; other children are
        // skipped.
        forEachView({ view: AbstractTeleConfView ->
            (view as? IUpdatable)?.update(param)
        })
    }

    private fun createButtonLayoutParams(): ViewGroup.LayoutParams {
        // -2 is WRAP_CONTENT for both width and height.
        return ViewGroup.MarginLayoutParams(-2, -2)
            .apply {
            leftMargin = DimenConst.spacing
            topMargin = DimenConst.spacing
            rightMargin = DimenConst.spacing
            bottomMargin = DimenConst.spacing
            }
    }

    /**
     * Panel views run first, then extra views, so left buttons always get each call before the
     * right one.
     */
    private fun forEachView(function: (AbstractTeleConfView) -> Unit) {
        for (view in panelViews) {
            function(view)
        }
        for (view in extraViews) {
            function(view)
        }
    }

    private fun start() {
        forEachView({ view: AbstractTeleConfView ->
            (view as? IStoppable)?.start(null)
        })
        // The immediate onLargeNodeChange gives children the current node without waiting for the
        // first change event.
        if (isNodeSelectorEnabled()) {
            val nodeSelector: LargeScreenNodeSelector? = LargeScreenNodeSelector.Companion.getInstance(session)
            nodeSelector?.addNodeChangeListener(this)
            onLargeNodeChange()
        }
    }

    private fun stop() {
        // The listener is removed before the children are stopped, the reverse of start's order.
        if (isNodeSelectorEnabled()) {
            val nodeSelector: LargeScreenNodeSelector? = LargeScreenNodeSelector.Companion.getInstance(session)
            nodeSelector?.removeNodeChangeListener(this)
        }
        forEachView({ view: AbstractTeleConfView ->
            (view as? IStoppable)?.stop(null)
        })
    }

    private fun resume() {
        forEachView({ view: AbstractTeleConfView ->
            (view as? ISuspendable)?.resume(null)
        })
    }

    private fun pause() {
        forEachView({ view: AbstractTeleConfView ->
            (view as? ISuspendable)?.pause(null)
        })
    }

    private fun onLargeNodeChange() {
        val nodeSelector: LargeScreenNodeSelector? = LargeScreenNodeSelector.Companion.getInstance(session)
        val param = NodeUpdateParam()
        param.setSession(session)
        // If the selector is null the node is null, and children still get an update carrying only
        // the session.
        param.setNode(nodeSelector?.getNode(LargeScreenNodeSelector.Screen.Screen1))
        // The key follows the node: null when no node is selected on Screen1.
        param.setNodeKey(param.getNode()?.getKey())
        forEachView({ view: AbstractTeleConfView ->
            (view as? IUpdatable)?.update(param)
        })
    }

    private fun isNodeSelectorEnabled(): Boolean {
        return fixCameraReverseButtonVisibility.value
    }

    companion object
}
