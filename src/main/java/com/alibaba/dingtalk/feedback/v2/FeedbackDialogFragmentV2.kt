/*
 * Shows a session's feedback options inside a bottom-sheet container as a two-column grid, with a
 * title, an optional reduce checkbox and submit/cancel buttons. The session is looked up once from
 * the parent container fragment and cached, and each callback returns early when it is null. Views
 * are bound in onViewCreated and content is built in onActivityCreated. The item-selection
 * listener is registered on the session's data center only between onResume and onPause. A
 * selection either closes the session directly or redraws the list and buttons, and submit either
 * opens the configured jump URL or asks the data center to validate the result.
 */
package com.alibaba.dingtalk.feedback.v2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkui.widget.checkbox.DtIconfontCheckbox
import com.alibaba.dingtalk.feedback.widget.MaxHeightRecyclerView
import com.alibaba.dingtalk.feedback.widget.dialog.AbstractFixedThemeBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import kotlin.math.ceil
import unnamed.ActivityUtils
import unnamed.Asserts
import unnamed.DimenConst
import unnamed.FeedbackIds
import unnamed.FeedbackLayouts
import unnamed.FeedbackLog
import unnamed.FeedbackOptionItem
import unnamed.FeedbackScrollHelper
import unnamed.FeedbackStat
import unnamed.FeedbackTracker

class FeedbackDialogFragmentV2 : DingtalkBaseFragment(), IFeedbackDataCenter.OnItemSelectedListener, View.OnClickListener {

    internal var closeBgView: View? = null
    private var closeView: View? = null
    private var reduceClickArea: View? = null
    private var reduceCheckbox: DtIconfontCheckbox? = null
    private var reduceText: TextView? = null

    lateinit var mRecyclerView: RecyclerView
    private var titleView: TextView? = null
    private var submitView: TextView? = null
    private var cancelView: TextView? = null
    lateinit var mRecyclerAdapter: FeedbackContentRecyclerAdapter
    /**
     * Evaluated on first access and cached, including a null result, so the parent is searched at
     * most once per fragment instance.
     */
    private val sessionLazy = lazy { findParentSession() }
    private var tipHelper: FeedbackScrollHelper? = null

    /**
     * Cleared after the first onResume sends the exposure event, so later resumes don't send it
     * again.
     */
    private var firstExpose = true

    override fun getLayoutId(): Int {
        return FeedbackLayouts.feedback_v2_fragment_feedback_support_nps
    }

    override fun getPageName(): String {
        return "Page_Mozi_Feedback"
    }

    override fun getPageArgs(): Map<String, String>? {
        return null
    }

    override fun getPageSpmCnt(): String {
        return "a21hs.b33825246"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FeedbackLog.info("FeedbackDialogFragmentV2", "onActivityCreated")
        // Without a session nothing is built. The list is capped at 75% of the screen height minus
        // 48dp, rounded up; for example, a 2000px screen at density 3 gives ceil(1500 − 144) =
        // 1356px.
        val session = currentSession() ?: return
        (mRecyclerView as MaxHeightRecyclerView).setMaxHeight(ceil(ActivityUtils.getScreenHeight(activity) * 0.75f - ActivityUtils.dp2px(context, 48f)).toInt())
        setupContent()
        FeedbackStat.report("showed", session.feedbackId, true)
    }

    /**
     * Both close buttons and cancel close the session as Closed. In style 3, submit opens the jump
     * URL in a web view and closes as Jumped. Otherwise the data center checks the result, and
     * FeedbackCheckResultListener closes the session on a pass or shows the rejection message.
     */
    override fun onClick(v: View) {
        val session = currentSession() ?: return
        when (v.id) {
            FeedbackIds.btn_tele_close_feedback, FeedbackIds.btn_tele_close_feedback_bg, FeedbackIds.tv_feedback_cancel -> session.close(IFeedbackSession.State.Closed)
            FeedbackIds.tv_feedback_submit -> if (isSubmitStyle(session)) {
                Bundle().apply {
                    putString("url", session.dataCenter.dataConfig.getJumpUrl())
                    LightAppRuntimeReverseInterface.getInterfaceImpl().navToCommonWebView(context, this)
                }
                session.close(IFeedbackSession.State.Jumped)
            } else {
                session.dataCenter.checkResultIfValid(FeedbackCheckResultListener(session))
            }
        }
    }

    /**
     * In direct-submit mode, a selection equal to the style's mapped value closes the session at
     * once as DirectSubmitted; for example, style 0 needs 1 and styles 1 and 2 need 5. Otherwise
     * the list and the reduce section are redrawn. Buttons are updated in both cases.
     */
    override fun onItemSelected(indexInAdapter: Int) {
        val session = currentSession() ?: return
        val config = session.dataCenter.dataConfig
        if (config.getStyleConfig().isDirectSubmit() && session.dataCenter.result.getSelectedValue() == toDisplayStyle(config.getStyleConfig().getStyle())) {
            session.close(IFeedbackSession.State.DirectSubmitted)
        } else {
            mRecyclerAdapter.refresh()
            setupReduceSection()
        }
        updateButtons()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so selections reach this fragment only while
        // it is resumed.
        currentSession()?.dataCenter?.unregisterOnItemSelectedListener(this)
    }

    override fun onResume() {
        super.onResume()
        currentSession()?.apply {
            if (firstExpose) {
                FeedbackTracker.commitEvent(dataCenter.feedbackTraceId, "tele_feedback", "tele_feedback_expose_event", feedbackId, FeedbackTracker.buildArgs(this))
                firstExpose = false
            }
            // The label is needed because inside apply a plain this is the session, not the
            // fragment.
            dataCenter.registerOnItemSelectedListener(this@FeedbackDialogFragmentV2)
        }
    }

    override fun onStart() {
        super.onStart()
        tipHelper?.onStart()
    }

    override fun onStop() {
        super.onStop()
        tipHelper?.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent must be an AbstractFixedThemeBottomSheetDialogContainerFragment, or the cast
        // throws; the list is handed to it as the scrolling child.
        bindViews(view)
        (parentFragment as AbstractFixedThemeBottomSheetDialogContainerFragment).setScrollingChild(mRecyclerView)
    }

    private fun bindViews(view: View) {
        mRecyclerView = view.findViewById(FeedbackIds.list_feedback_item)
        closeBgView = view.findViewById(FeedbackIds.btn_tele_close_feedback_bg)
        closeView = view.findViewById(FeedbackIds.btn_tele_close_feedback)
        reduceClickArea = view.findViewById(FeedbackIds.reduce_show_click_area)
        reduceCheckbox = view.findViewById(FeedbackIds.reduce_show_checkbox)
        reduceText = view.findViewById(FeedbackIds.reduce_show_text)
        titleView = view.findViewById(FeedbackIds.txt_title)
        submitView = view.findViewById(FeedbackIds.tv_feedback_submit)
        cancelView = view.findViewById(FeedbackIds.tv_feedback_cancel)
    }

    /**
     * Maps a style to the selection value that triggers direct submit: 0 gives 1, 1 or 2 gives 5,
     * and anything else, null included, gives null.
     */
    private fun toDisplayStyle(v: Int?): Int? {
        return when (v) {
            0 -> 1
            1, 2 -> 5
            else -> null
        }
    }

    private fun setupContent() {
        val activity = activity ?: return
        val session = currentSession() ?: return
        closeBgView?.setOnClickListener(this)
        if (session.dataCenter.dataConfig.getStyleConfig().getStyle() != 4) {
            titleView?.text = session.dataCenter.dataConfig.getTitle()
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }
        updateButtons()
        submitView?.setOnClickListener(this)
        cancelView?.visibility = View.GONE
        cancelView?.setOnClickListener(this)
        // The layout's own submit label is kept when the configured text is null or empty.
        if (!TextUtils.isEmpty(session.dataCenter.dataConfig.getSubmitText())) {
            submitView?.text = session.dataCenter.dataConfig.getSubmitText()
        }
        cancelView?.text = session.dataCenter.dataConfig.getCancelText()
        val layoutManager = GridLayoutManager(context, 2)
        // Option items take one of the two spans, so they sit two per row, and every other item
        // spans the full width. The lookup reads mRecyclerAdapter, which is assigned a few lines
        // below before the list lays out.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mRecyclerAdapter.getItems()[position] is FeedbackOptionItem) 1 else 2
            }
        }
        mRecyclerView.layoutManager = layoutManager
        mRecyclerAdapter = FeedbackContentRecyclerAdapter(session)
        mRecyclerView.adapter = mRecyclerAdapter
        mRecyclerAdapter.refresh()
        tipHelper = FeedbackScrollHelper(activity, mRecyclerView as MaxHeightRecyclerView)

        // 处理滚动事件
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Distance is counted only during a drag or fling and is reset whenever the list goes
            // idle.
            private var isScrolling = false
            private var scrolledDistance = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (!isScrolling) {
                    scrolledDistance = 0
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isScrolling) {
                    scrolledDistance += dy
                    // A negative dy means scrolling toward the top of the list. The keyboard is
                    // hidden once one gesture has moved at least twice SCROLL_SLOP that way; for
                    // example, a slop of 8 needs 16px. It is hidden again on each later callback
                    // of the same gesture.
                    if (-scrolledDistance >= DimenConst.SCROLL_SLOP * 2) {
                        view?.let { ActivityUtils.hideSoftInput(activity, it) }
                    }
                } else {
                    scrolledDistance = 0
                }
            }
        })
        setupReduceSection()
        closeBgView?.bringToFront()
        closeView?.bringToFront()
    }

    private fun currentSession(): FeedbackSession? {
        return sessionLazy.value
    }

    /**
     * A parent of any other type than FeedbackDialogContainerFragment makes the cast throw. A null
     * parent or a missing session yields null after the assertions.
     */
    private fun findParentSession(): FeedbackSession? {
        val parent = parentFragment
        Asserts.check(parent != null, "No parent fragment.")
        return (parent as FeedbackDialogContainerFragment?)?.obtainSession().apply {
            Asserts.check(this != null, "Parent has no session.")
        }
    }

    private fun setupReduceSection() {
        val session = currentSession() ?: return
        val description = session.dataCenter.dataConfig.getReduceText()
        // The reduce option appears only when its text is non-empty and the business enables it.
        // Tapping the click area flips the checkbox and writes the new state into the result, so
        // the result follows the visible check mark.
        if (description != null && description.isNotEmpty() && session.dataCenter.biz.isReducePopEnabled) {
            reduceClickArea?.setOnClickListener {
                reduceCheckbox?.also {
                    val newValue = !it.isCheckboxChecked()
                    it.setChecked(newValue)
                    session.dataCenter.result.setReduceChecked(newValue)
                }
            }
            reduceText?.text = description
            reduceCheckbox?.visibility = View.VISIBLE
            reduceText?.visibility = View.VISIBLE
        } else {
            reduceCheckbox?.setOnCheckedChangeListener(null)
            reduceCheckbox?.visibility = View.GONE
            reduceText?.visibility = View.GONE
        }
    }

    private fun isSubmitStyle(session: IFeedbackSession) = session.dataCenter.dataConfig.getStyleConfig().getStyle() == 3

    /**
     * Styles 5 and 3 always show submit, and other styles show it only once a value is selected.
     * Cancel appears alongside submit only when its label is non-empty. While the buttons are
     * hidden, the list gets double bottom padding.
     */
    fun updateButtons() {
        val session = currentSession() ?: return
        val config = session.dataCenter.dataConfig
        val hasResult = session.dataCenter.result.getSelectedValue() != null
        if (listOf(5, 3).contains(config.getStyleConfig().getStyle()) || hasResult) {
            mRecyclerView.setPadding(DimenConst.PADDING_HORIZONTAL, 0, DimenConst.PADDING_HORIZONTAL, DimenConst.PADDING_BOTTOM)
            submitView?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(cancelView?.text)) {
                cancelView?.visibility = View.VISIBLE
            } else {
                cancelView?.visibility = View.GONE
            }
        } else {
            mRecyclerView.setPadding(DimenConst.PADDING_HORIZONTAL, 0, DimenConst.PADDING_HORIZONTAL, DimenConst.PADDING_BOTTOM * 2)
            submitView?.visibility = View.GONE
            cancelView?.visibility = View.GONE
        }
    }

    companion object FeedbackV2Companion
}
