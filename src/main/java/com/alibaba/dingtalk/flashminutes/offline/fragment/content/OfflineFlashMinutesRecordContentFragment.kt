/*
 * Shows the live transcript of an offline recording as a list of TranscriptSegment items in a
 * RecyclerView, with a seek bar, a floating indicator and an offline alert banner. On a resume
 * start it pages through stored paragraphs with paragraphQuery, whose loadSuccess callback keeps
 * asking for the next page until hasNext is not true and then rebuilds contentItems from them.
 * After that, transcription results from the sync service add or update segments in place, and
 * recording-state events from the event service switch the adapter between recording and stopped
 * states. The adapter and every listener share the contentItems list, so each change to it is
 * followed by a matching adapter notification. Auto-scroll to the newest segment stays on until
 * the user drags the list, and comes back once the last paragraph is visible again.
 */
package com.alibaba.dingtalk.flashminutes.offline.fragment.content

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog
import com.alibaba.dingtalk.flashminutes.detail.words.scrollbar.VerticalSeekBar
import com.alibaba.dingtalk.flashminutes.detail.words.scrollbar.VerticalSeekBarWrapper
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult
import com.alibaba.dingtalk.flashminutes.idl.model.StableResult
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventListener
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventService
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.sync.IOfflineFlashMinutesSyncResultListener
import com.alibaba.doraemon.utils.CommonUtils

import java.util.ArrayList
import java.util.Comparator

import kotlin.math.abs

import unnamed.SpanRangeChecker
import unnamed.ViewUtils
import unnamed.StringRes2
import unnamed.ScrollBarArrowController
import unnamed.ParagraphListLoader
import unnamed.ResourceUtils
import unnamed.ActivityUtils
import unnamed.TranscriptSegment
import unnamed.LayoutRes3
import unnamed.FlashMinutesFeatureFlags
import unnamed.IdRes3
import unnamed.TaskIdManager
import unnamed.ColorRes3
import unnamed.OfflineFlashMinutesCheckUtils
import unnamed.Logger7
import unnamed.FlashMinutesManager
import unnamed.TimeFormatter

/**
 * Acts as the callback for paragraphQuery through IFlashMinutesParagraphList. The views found in
 * initViews must exist before onActivityCreated wires the adapter, listeners and scroller to them,
 * and onDestroy undoes every subscription made there.
 */
class OfflineFlashMinutesRecordContentFragment : BaseFragment(), IFlashMinutesParagraphList {
    private var recycler_view: RecyclerView? = null
    private var seekBar: VerticalSeekBar? = null
    private var scrollbarArrow: IconFontTextView? = null
    private var loadingLayout: View? = null
    private var keywordsFishLayout: View? = null
    private var scrollHelper: ScrollBarArrowController? = null
    private var adapter: OfflineFlashMinutesRecordContentAdapter? = null
    /**
     * Backing list handed to the adapter by reference, so every add, clear or sort here must be
     * followed by a notify call on the adapter. Kept ordered by start time through
     * StartTimeComparator when results insert new segments.
     */
    private val contentItems = ArrayList<TranscriptSegment>()
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    private var eventService: IOfflineFlashMinutesEventService? = null
    private var eventListener: IOfflineFlashMinutesEventListener? = null
    private var syncResultListener: IOfflineFlashMinutesSyncResultListener? = null
    /**
     * Reports pages back to this fragment's loadSuccess or loadFailed, and each new page is asked
     * for from inside loadSuccess.
     */
    private val paragraphQuery = ParagraphListLoader()
    /**
     * Collects paragraph pages across successive loadSuccess calls; it is only cleared when
     * loadRecordList restarts the query from the first page.
     */
    private var paragraphModels: MutableList<MinutesParagraphModel> = mutableListOf()
    // 文本颜色Span
    private var level1ColorSpan: ForegroundColorSpan? = null
    /**
     * Colours the dynamic, still-changing tail that buildContentSpannable appends after the stable
     * text.
     */
    private var level3ColorSpan: ForegroundColorSpan? = null
    private var seekBarWrapper: VerticalSeekBarWrapper? = null
    /**
     * Screen height taken once in onActivityCreated; updateScrollbarVisibility shows the seek bar
     * only when the list content reaches three times this value.
     */
    private var viewportHeight: Int = 0
    /**
     * Cleared when a drag starts; set again by the idle-scroll check, by updateAutoScrollState and
     * after a resume succeeds. scrollToBottom does nothing while it is false.
     */
    private var autoScrollEnabled: Boolean = true // 控制是否自动滚动
    private var creator: String? = ""
    private var taskId: String? = ""
    /**
     * Set only by startQueryParagraphs and not cleared anywhere in this class, so once a resume
     * query has started, STATUS_ALLOW_RECORD only calls onRecordStart and no longer appends a
     * placeholder.
     */
    private var queryInProgress:Boolean = false
    private var alertDialogBuilder: DDAppCompatAlertDialog.Builder? = null
    private var recordDialogHelper: OfflineFlashMinutesCheckUtils? = null
    /**
     * Taken from TaskIdManager in onActivityCreated and used as the key for the event service and
     * the record server service.
     */
    private var recordId: Long? = -1
    private var contentText: TextView? = null
    private var closeIcon: IconFontTextView? = null
    private var offlineAlertContainer: View? = null
    /**
     * Registered with the application-context LocalBroadcastManager, so onDestroy must unregister
     * it through the same instance.
     */
    private var broadcastReceiver : BroadcastReceiver? = null


    override fun getLayoutId(): Int {
        return LayoutRes3.offline_flash_minutes_record_text_list_layout
    }

    /**
     * Looks up every view that later code reaches through nullable fields. It hides the keyword
     * layout and wires the close icon so that it only hides the alert banner.
     */
    override fun initViews() {
        val root = rootView
        recycler_view = root?.findViewById(IdRes3.recycler_view)

        seekBar = root?.findViewById(IdRes3.record_seekbar)
        seekBarWrapper = root?.findViewById(IdRes3.record_seekbar_wrapper)
        scrollbarArrow = root?.findViewById(IdRes3.scrollbar_arrow)

        loadingLayout = root?.findViewById(IdRes3.loading_layout)

        keywordsFishLayout = root?.findViewById(IdRes3.keywords_fish_layout)
        keywordsFishLayout?.visibility = View.GONE

        scrollHelper = ScrollBarArrowController()

        recordDialogHelper = OfflineFlashMinutesCheckUtils()

        offlineAlertContainer = root?.findViewById(IdRes3.offline_alert_container)

        contentText = root?.findViewById(IdRes3.tv_content)
        closeIcon = root?.findViewById(IdRes3.icon_close)
        closeIcon?.setOnClickListener {
            ViewUtils.setVisibility(offlineAlertContainer, View.GONE)
        }

        // The banner is shown if there is no network when the views are created; later events and
        // broadcasts change its text or hide it.
        if (!ActivityUtils.isNetworkAvailable(ResourceUtils.getAppContext())) {
            // 网络断开连接，提示用户
            contentText?.text = getString(StringRes2.dt_flash_minutes_offline_record_without_network)
            ViewUtils.setVisibility(offlineAlertContainer, View.VISIBLE)
        }
    }

    /**
     * The order matters: the adapter needs contentItems and the RecyclerView, the event service
     * needs recordId, and the colour spans and viewportHeight are set before startQueryParagraphs,
     * whose results build spannables and measure the scrollbar.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 添加滚动监听器
        addScrollListener()

        // The adapter gets the same contentItems instance rather than a copy, so it sees every
        // later change made here.
        adapter = activity?.let { OfflineFlashMinutesRecordContentAdapter(it, contentItems) }
        recycler_view?.adapter = adapter
        recycler_view?.layoutManager = LinearLayoutManager(getActivity())
        scrollHelper?.bind(recycler_view, seekBar, scrollbarArrow, null, 0, 1)

        // 获取recordId
        recordId = TaskIdManager.getInstance().taskId
        // 订阅事件服务
        subscribeEventService()
        // From this point transcription results may arrive and add segments to contentItems, next
        // to any paragraphs loaded by the query.
        subscribeTranscribeResults()
        // 初始化SmoothScroller
        initSmoothScroller()
        // 注册广播接收器
        registerBroadcastReceiver()

        // 初始化Span
        val level1Color = resources.getColor(ColorRes3.ui_common_level1_base_color)
        level1ColorSpan = ForegroundColorSpan(level1Color)
        val leve3Color = resources.getColor(ColorRes3.ui_common_level3_base_color)
        level3ColorSpan = ForegroundColorSpan(leve3Color)
        // 初始化视口高度
        viewportHeight = ActivityUtils.getScreenHeight(context)
        // Does nothing unless the fragment has a non-empty "resume" argument; without one the list
        // fills only from events and transcription results.
        startQueryParagraphs()
    }

    /**
     * Dismisses both dialogs, stops the adapter and drops all three subscriptions, so no event,
     * result or broadcast reaches this fragment after destruction. The listener references are
     * passed to the unsubscribe calls before being nulled.
     */
    override fun onDestroy() {
        Logger7.log(TAG, "OfflineFlashMinutesRecordContentFragment onDestroy")
        recordDialogHelper?.dismissDialog()
        alertDialogBuilder?.getDialog()?.dismiss()
        adapter?.onDestroy()
        // Must use the same listener object that subscribeEventService registered, which is why it
        // is kept in a field.
        eventService?.unSubcribeOfflineFlashMinutesEvent(eventListener)
        FlashMinutesManager.getSyncService().unSubscribeTranscribeResult(syncResultListener)
        syncResultListener = null
        eventListener = null
        broadcastReceiver?.let { LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).unregisterReceiver(it) }
        broadcastReceiver = null
        super.onDestroy()
    }

    private fun disableAutoScroll() {
        autoScrollEnabled = false
    }

    /**
     * Returns the live list used by the adapter, not a copy, so a caller that changes it must also
     * notify the adapter.
     */
    fun getContentItems(): ArrayList<TranscriptSegment> = contentItems

    /**
     * Built once and reused by scrollToBottom for short distances; each use sets a new
     * targetPosition before starting.
     */
    private fun initSmoothScroller() {
        smoothScroller = object : LinearSmoothScroller(context) {
            // LinearSmoothScroller reads this as milliseconds per pixel, so a 1000-pixel scroll
            // takes about 200 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // 控制滚动速度，值越小速度越快
                return 0.2f
            }

            override fun getVerticalSnapPreference(): Int {
                // Places the target item's top edge at the top of the list instead of scrolling
                // only until it is visible.
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
    }

    /**
     * Compares the target with the first visible position. With target 20, first visible 15 gives
     * a distance of 5, which is more than 3, so the list jumps; first visible 18 gives 2, so it
     * scrolls smoothly. It returns false when there is no RecyclerView.
     */
    private fun isFarFrom(targetPosition: Int): Boolean {
        recycler_view?.let {
            val layoutManager = it.layoutManager as LinearLayoutManager
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            return abs(targetPosition - firstVisibleItem) > 3
        }

        return false
    }

    /**
     * True only for a non-null, non-empty "resume" string argument; this is what gates the
     * paragraph query at startup.
     */
    private fun hasResumeArgument(): Boolean {
        val arguments = arguments
        val resume = arguments?.getString("resume")
        if (resume.isNullOrEmpty()) {
            return false
        }
        return true
    }

    /**
     * A drag turns auto-scroll off, and any scroll movement hides the indicator. When scrolling
     * stops, the indicator position is synced and auto-scroll is turned back on if the user has
     * reached the bottom.
     */
    fun addScrollListener() {
        recycler_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 滚动停止时更新指示器位置
                        if (seekBarWrapper != null
                            && seekBarWrapper?.visibility == View.VISIBLE
                        ) {
                            scrollHelper?.syncProgress()
                        }
                        // 如果禁用了自动滚动，检查是否到达底部
                        if (!autoScrollEnabled) {
                            // Auto-scroll resumes only when the paragraph that scrollHelper
                            // reports as last visible is the final index of contentItems; with 8
                            // items, that means index 7.
                            val layoutManager = recycler_view?.layoutManager as LinearLayoutManager
                            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                            val lastVisibleP = scrollHelper?.findLastVisibleParagraph(firstVisibleItem)
                            val lastVisibleItem = contentItems.size - 1
                            if (lastVisibleP == lastVisibleItem) {
                                autoScrollEnabled = true
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 用户开始拖动时禁用自动滚动
                        disableAutoScroll()
                    }
                }
            }

            // Called for each scroll step, so the indicator is hidden during any movement,
            // programmatic or by the user.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                hideScrollbar()
            }
        })
    }

    /**
     * Writes the new text straight into a bound row when one exists, then asks the adapter to
     * refresh that holder. For an unbound row, notifyItemChanged lets the next bind read the
     * segment's stored text. Either way it then syncs the scrollbar, re-evaluates auto-scroll and
     * follows the bottom.
     */
    private fun updateItemText(spannable: Spannable?, index: Int) {
        val viewHolder =
            recycler_view?.findViewHolderForAdapterPosition(index) as? OfflineFlashMinutesRecordContentAdapter.AudioRecordTextViewHolder
        Logger7.log(
            TAG, "update index: $index"
        )
        // The row for index is looked up a second time through the layout manager to reach its
        // TextViews directly.
        if (viewHolder != null) {
            // 使用 LinearLayoutManager 的 findViewByPosition 方法
            val itemView = recycler_view?.layoutManager?.findViewByPosition(index)

            val textView =
                itemView?.findViewById<TextView>(IdRes3.tv_text)
            textView?.apply {
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannable)
            }

            // Guards the list access: a stale index from indexOf equal to -1 or past the end skips
            // the time label but still refreshes the holder.
            if (index < contentItems.size) {
                val item = contentItems[index]
                val timeView =
                    itemView?.findViewById<TextView>(IdRes3.tv_time)
                timeView?.text =
                    item.getStartTime()?.let { TimeFormatter.formatTime(it) }
            }

            adapter?.refreshItem(viewHolder, index)
        } else {
            // Used when the row is off-screen or not yet laid out, so the change is applied at the
            // next bind.
            adapter?.notifyItemChanged(index)
        }

        // 确保有新消息时滚动条也能同步更新
        refreshScrollbar()

        // 检查是否需要自动滚动
        updateAutoScrollState()
        // Runs after updateAutoScrollState so that a flag just turned back on takes effect for
        // this update.
        scrollToBottom()
    }

    // 检查当前可见项并相应地更新自动滚动状态
    private fun updateAutoScrollState() {
        // Only acts while the seek bar wrapper is visible. It can turn auto-scroll on but never
        // off; turning it off is left to the drag handler.
        if (seekBarWrapper != null
            && seekBarWrapper?.visibility == View.VISIBLE) {
            // 获取当前可见的段落范围
            val layoutManager = recycler_view?.layoutManager as LinearLayoutManager
            val firstVisibleParagraph = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleParagraph = scrollHelper?.findLastVisibleParagraph(firstVisibleParagraph)
            if (lastVisibleParagraph != null) {
                // A range from the first visible position to the last visible paragraph reported
                // by scrollHelper. For example, with 10 to 14 visible and a current paragraph of
                // 12, auto-scroll is turned on; with a current paragraph of 20, it is left as it
                // is.
                val lastCompletelyVisibleParagraph = IntRange(firstVisibleParagraph, lastVisibleParagraph)

                val lastP = scrollHelper?.getCurrentParagraphPosition()
                // 只有当前段落处于可见范围时才启用自动滚动
                if (lastP != null
                    && lastCompletelyVisibleParagraph.contains(lastP)
                ) {
                    autoScrollEnabled = true
                }
            }
        }
    }

    // 滚动到底部
    private fun scrollToBottom() {
        // Respects a user who has scrolled away; nothing moves until auto-scroll is turned on
        // again.
        if (!autoScrollEnabled) return

        if (contentItems.isEmpty()) return

        // The newest segment is the last element, because inserts are sorted by start time.
        val targetPosition = contentItems.size - 1

        recycler_view?.let {
            // 获取 recyclerView 的 layoutManager
            val layoutManager = it.layoutManager as LinearLayoutManager

            // 如果距离底部较远，直接跳转到底部
            if (isFarFrom(targetPosition)) {
                // A long distance is jumped with offset 0, which puts the last item at the top and
                // avoids a long animated scroll.
                layoutManager.scrollToPositionWithOffset(targetPosition, 0)
            } else {
                smoothScroller?.let { scroller ->
                    scroller.targetPosition = targetPosition
                    layoutManager.startSmoothScroll(scroller)
                }
            }
        }
    }

    /**
     * Shown only while the activity is valid and the fragment is added and active, and only for
     * the FlashMeeting business type.
     */
    private fun showAuthChangeDialog() {
        if (!ActivityUtils.isActivityValid(activity) || !isAdded || !isActive()) {
            Logger7.log(TAG,"not active")
            return
        }
        val bizType : String? = arguments?.getString("bizType")
        // The "bizType" argument is a string parsed as an int, so a missing value or "abc" gives
        // null and returns without showing a dialog.
        val bizTypeValue = bizType?.toIntOrNull()
        if (bizTypeValue == null || bizTypeValue != OfflineFlashMinutesBizType.FlashMeeting.type) {
            // 非闪记会议
            return
        }
        Logger7.log(TAG, "auth change")
        activity?.let {
            recordDialogHelper?.showAuthChangeDialog(it)
        }
    }

    private fun hideScrollbar() {
        if (seekBarWrapper != null
            && seekBarWrapper?.visibility == View.VISIBLE) {
            scrollHelper?.hideIndicator()
        }
    }

    /**
     * Points scrollHelper at the last segment, syncs the indicator if the bar is visible, and then
     * hides the indicator again.
     */
    private fun refreshScrollbar() {
        // 先更新滚动器数据
        if (adapter != null) {
            scrollHelper?.setCurrentPosition(contentItems.size - 1)
        }

        // 检查当前滚动条是否可见，如果可见则更新指示器位置
        if (seekBarWrapper != null
            && seekBarWrapper?.visibility == View.VISIBLE) {
            scrollHelper?.syncProgress() // 重新计算并显示指示器位置
        }

        hideScrollbar()
    }

    private fun updateScrollbarVisibility() {
        // 检查是否需要显示滚动条
        val scrollRange = recycler_view?.computeVerticalScrollRange()
        // The bar only appears once the content is tall enough. With a 2000-pixel screen, a scroll
        // range of 6000 or more shows it. This method only ever sets the bar to visible; it never
        // hides it.
        val show: Boolean = scrollRange != null && scrollRange >= viewportHeight * 3

        if (show) {
            seekBarWrapper?.visibility = View.VISIBLE
            scrollbarArrow?.visibility = View.VISIBLE

            // 更新指示器位置
            scrollHelper?.syncProgress()
        }
    }

    /**
     * Replaces contentItems with one segment per loaded paragraph, or with a single placeholder
     * when nothing was loaded. It then passes the task id to the record server services and
     * matches the adapter's state to the recorder.
     */
    private fun refreshParagraphList() {
        ViewUtils.setVisibility(loadingLayout, View.GONE)

        // 清空列表
        contentItems.clear()
        // The placeholder has index -1 and start time 0, which getExistContentItem treats as a
        // free slot and claims for the first transcription result.
        if (paragraphModels.isEmpty()) {
            val contentItem = TranscriptSegment()
            contentItem.setDynamicResult(null)
            contentItem.setIndex(-1)
            contentItem.setStableResults(arrayListOf())
            contentItem.setStartTime(0L)
            contentItems.add(contentItem)
        }
        // 文本化
        for (paragraphModel: MinutesParagraphModel in paragraphModels) {
            val contentItem = TranscriptSegment()
            contentItem.setText(SpannableString(paragraphModel.paragraph))
            contentItem.setStartTime(paragraphModel.startTime)
            contentItem.setEndTime(paragraphModel.endTime)
            // Index -2 marks a segment built from a stored paragraph. It is never -1, so the
            // placeholder search in getExistContentItem only picks such a segment when its start
            // time matches.
            contentItem.setIndex(-2)
            contentItems.add(contentItem)
        }
        adapter?.notifyDataSetChanged()
        scrollToBottom()

        // 设置服务的taskId
        if (taskId != null) {
            // toLongOrNull turns "123" into 123 and any non-numeric text into null, which is then
            // passed as the task id.
            FlashMinutesManager.getRecordServerService(recordId).setTaskId(
                taskId?.toLongOrNull()
            )
        }

        FlashMinutesManager.getRecordServerService().setTaskId(
            taskId?.toLongOrNull()
        )

        // Sets the adapter's record state from the recorder itself, because state events may have
        // arrived while the query was running.
        if (FlashMinutesManager.getRecorder().isRecording()) {
            adapter?.onRecordStart()
        } else {
            adapter?.onRecordStop()
        }
    }

    /**
     * Called once per page. It appends the page to paragraphModels, then either asks for the next
     * page or, on the last page, rebuilds the list and the scrollbar. If the fragment is no longer
     * active, it only hides the loading view.
     */
    override fun loadSuccess(paragraphs: MinutesParagraphResponseModel?) {
        if (!isAdded || !isActive()) {
            Logger7.log(TAG, "showAuthChangeDialog failed,not added or active")
            ViewUtils.setVisibility(loadingLayout, View.GONE)
            return
        }

        val hasNext = paragraphs?.hasNext

        // Drops a first item whose uuid equals the stored last paragraph. For example, with stored
        // [A, B] and an incoming page [B, C], only C is added. A null itemList adds nothing.
        paragraphs?.itemList?.let {
            if (paragraphModels.size > 0) {
                val lastIndex = paragraphModels.size - 1
                if (lastIndex >= 0 && it.size > 0 && paragraphModels[lastIndex].uuid == it[0].uuid) {
                    paragraphModels.addAll(it.subList(1 ,it.size))
                } else {
                    paragraphModels.addAll(it)
                }
            } else {
                paragraphModels.addAll(it)
            }
        }
        // With nothing loaded, even when hasNext is true, the list is rebuilt with the placeholder
        // and paging stops.
        if (paragraphModels.isEmpty()) {
            Logger7.log(TAG, "query complete,paragraph is empty")
            refreshParagraphList()
            return
        }
        // A hasNext of false or null both end paging.
        when (hasNext) {
            true -> {
                Logger7.log(TAG, "query continue")
                val lastParagraph = paragraphModels.last()
                // The next page is keyed by the last stored paragraph's start time and uuid, and
                // its result comes back through this same method.
                paragraphQuery.load(lastParagraph.startTime, lastParagraph.uuid, taskId, creator, this)
                return
            }
            else -> {
                Logger7.log(TAG, "query complete")
                if (paragraphModels.isNotEmpty()) {
                    refreshParagraphList()
                    refreshScrollbar()
                    updateScrollbarVisibility()
                }
            }
        }
    }

    /**
     * Hides the loading view and builds the list from whatever pages were already collected, or
     * from the placeholder when there are none.
     */
    override fun loadFailed(reason: String?) {
        if (!isAdded || !isActive()) {
            Logger7.log(TAG,"not added or active")
            return
        }
        loadingLayout?.visibility = View.GONE

        refreshParagraphList()
    }

    companion object {
        const val TAG = "OfflineFlashMinutesRecordContentFragment"
    }

    /**
     * Restarts paging from the first page after a successful resume. It needs a non-empty "taskId"
     * argument and, unlike startQueryParagraphs, has no fallback to TaskIdManager.
     */
    private fun loadRecordList() {
        Logger7.log(TAG, "get record list")
        creator = arguments?.getString("creator")
        taskId = arguments?.getString("taskId")
        if (taskId.isNullOrEmpty()) {
            Logger7.log(TAG,"mTaskId is empty")
            return
        }
        // Clearing here keeps a reload from appending duplicate pages to the earlier ones.
        paragraphModels.clear()
        // 查询段落数据
        paragraphQuery.load(
            -1L,-1L,taskId,creator, this
        )
    }

    /**
     * Used at startup only. It shows the loading view and requests the first page, which is marked
     * by -1 for both start time and uuid.
     */
    private fun startQueryParagraphs() {
        if (hasResumeArgument()) {
            queryInProgress = true
            Logger7.log(TAG, "start query paragraph list")
            creator = arguments?.getString("creator")
            taskId = arguments?.getString("taskId")
            if (taskId.isNullOrEmpty()) {
                // Falls back to the task id held by TaskIdManager when the argument is missing or
                // empty.
                taskId = TaskIdManager.getInstance().taskId.toString()
            }
            if (taskId.isNullOrEmpty()) {
                Logger7.log(TAG,"mTaskId is empty")
                loadFailed()
                return
            }
            ViewUtils.setVisibility(loadingLayout, View.VISIBLE)
            // 查询段落数据
            paragraphQuery.load(
                -1L,-1L,taskId,creator, this
            )
        }
    }

    /**
     * Keeps the listener in a field so that onDestroy can unsubscribe it. Each event changes the
     * adapter's record state, the list, a dialog or the offline banner; events that are not listed
     * are ignored.
     */
    private fun subscribeEventService() {
        eventService = FlashMinutesManager.getEventService(recordId)
        val eventListener = object : IOfflineFlashMinutesEventListener {
            override fun onEventCallback(
                eventCode: OfflineFlashMinutesEventCode,
                params: Map<String, Any>?,
                requestId: String?
            ) {
                // Events that arrive while the fragment is detached or its activity is invalid are
                // dropped entirely.
                if (!isAdded || !isActive()) {
                    // 事件被拦截，不处理
                    return
                }
                when (eventCode) {
                    OfflineFlashMinutesEventCode.STATUS_ALLOW_RECORD -> {
                        // Without a paragraph query, recording starts into a fresh placeholder
                        // segment that the first transcription result will claim.
                        if (!queryInProgress) {
                            val contentItem = TranscriptSegment()
                            contentItem.setDynamicResult(null)
                            contentItem.setIndex(-1)
                            contentItem.setStableResults(arrayListOf())
                            contentItem.setStartTime(0L)
                            contentItems.add(contentItem)
                            adapter?.notifyItemInserted(contentItems.size - 1)
                        } else {
                            adapter?.onRecordStart()
                        }
                    }
                    OfflineFlashMinutesEventCode.STATUS_RECORD_START,
                    OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME,
                    OfflineFlashMinutesEventCode.STATUS_RECONNECT_SUCCESS,
                    OfflineFlashMinutesEventCode.STATUS_AUTO_PRE_START_SUCCESS -> {
                        adapter?.onRecordStart()
                    }
                    // Reloads all stored paragraphs and turns auto-scroll back on so that the view
                    // follows the restored text.
                    OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME_SUCCESS -> {
                        loadRecordList()
                        autoScrollEnabled = true
                    }
                    OfflineFlashMinutesEventCode.STATUS_RECORD_STOP,
                    OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE,
                    OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE_SUCCESS,
                    OfflineFlashMinutesEventCode.STATUS_RECORD_ERROR,
                    OfflineFlashMinutesEventCode.STATUS_CONNECT_FAILED,
                    OfflineFlashMinutesEventCode.STATUS_CONF_ING,
                    OfflineFlashMinutesEventCode.STATUS_TELE_ING,
                    OfflineFlashMinutesEventCode.STATUS_NETWORK_ERROR,
                    OfflineFlashMinutesEventCode.STATUS_RECONNECTING -> {
                        adapter?.onRecordStop()
                    }
                    OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS,
                    OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_FAIL -> {
                        adapter?.onRecordStop()
                        // After a final stop, no more transcription results reach this fragment;
                        // the listener field stays set so that onDestroy can still pass it.
                        FlashMinutesManager.getSyncService().unSubscribeTranscribeResult(syncResultListener)
                    }
                   OfflineFlashMinutesEventCode.STATUS_NO_AUTH -> {
                        // 权限变更，暂停录制
                        FlashMinutesManager.getEventService(recordId).postEvent(
                            OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE
                        )
                        showAuthChangeDialog()
                    }
                    OfflineFlashMinutesEventCode.STATUS_RECORD_TIMEOUT -> {
                        // 录制超时，提示用户
                        if (ActivityUtils.isActivityValid(activity) && isAdded && isActive()) {
                            adapter?.onRecordStop()
                            activity?.let {
                                recordDialogHelper?.showRecordTimeoutDialog(it)
                            }
                        } else {
                            Logger7.log(TAG,"showRecordTimeOutDialog failed,not added or active")
                        }
                    }
                    OfflineFlashMinutesEventCode.STATUS_RECONNECT_TIME_OUT -> {
                        // 网络错误，提示用户
                        adapter?.onRecordStop()
                        // Replaces any earlier banner text with the reconnect-timeout message.
                        contentText?.text = getString(StringRes2.dt_flash_minutes_offline_alert)
                        ViewUtils.setVisibility(offlineAlertContainer, View.VISIBLE)
                    }
                    OfflineFlashMinutesEventCode.STATUS_OFFLINE_RECORD -> {
                        // 离线录制，提示用户
                        if (FlashMinutesFeatureFlags.isOfflineAlertDisabled()) {
                            // 不展示
                        } else {
                            contentText?.text = getString(StringRes2.dt_flash_minutes_offline_record_without_network)
                            ViewUtils.setVisibility(offlineAlertContainer, View.VISIBLE)
                        }
                    }
                    OfflineFlashMinutesEventCode.STATUS_UPLOAD_AUDIO_DATA -> {
                        if (FlashMinutesFeatureFlags.isOfflineAlertDisabled()) {
                            // 不处理
                        } else {
                            ViewUtils.setVisibility(offlineAlertContainer, View.GONE)
                        }
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }
        this.eventListener = eventListener
        eventService?.subcribeOfflineFlashMinutesEvent(eventListener)
    }

    private fun subscribeTranscribeResults() {
        // Stored in a field so that the stop events and onDestroy can unsubscribe the same object.
        syncResultListener = object : IOfflineFlashMinutesSyncResultListener {
            override fun onTranscribeResult(result: OfflineFlashMinutesTextResult) {
                if (!isAdded || !isActive()) return

                // Any other textType is ignored. A begin event updates the matching segment;
                // getExistContentItem inserts one first when none matches.
                when (result.textType) {
                    "ParagraphBegin" -> {
                        // 处理段落开始结果
                        if (getExistContentItem(result) == null) {
                            insertNewItem(result)
                        } else {
                            updateExistItem(result)
                        }
                    }
                    "ParagraphChanged",
                    "ParagraphEnd" -> {
                        // 更新现有项
                        updateExistItem(result)
                    }
                }
            }

            // Finds the segment for a result by start time, claiming a placeholder or inserting a
            // new segment when none matches, so it always returns a segment. When the result's end
            // time is newer than the stored one, or is null, it also replaces the stable results
            // and the dynamic result. The end time itself is left for updateExistItem to store.
            private fun getExistContentItem(result: OfflineFlashMinutesTextResult): TranscriptSegment? {
                // Makes sure contentItems.last() below has an element to return.
                if (contentItems.isEmpty()) insertNewItem(result)
                val index = contentItems.size
                var existItem = contentItems.last()

                // A placeholder with no text and index -1 takes over the result's index and start
                // time.
                if (existItem.getText().isNullOrEmpty() && existItem.getIndex() == -1) {
                    existItem.setIndex(result.index)
                    existItem.setStartTime(result.content?.startTime)
                }
                // Searches from the end for a placeholder or a segment with the same start time.
                // With a last segment starting at 1000 and a result starting at 500, it finds an
                // earlier segment that starts at 500.
                if (result.content?.startTime != existItem.getStartTime()) {
                    for (i in index - 1 downTo 0) {
                        val item = contentItems[i]
                        if (item.getIndex() == -1 || item.getStartTime() == result.content?.startTime) {
                            item.setIndex(result.index)
                            item.setStartTime(result.content?.startTime)
                            existItem = item
                            break
                        }
                    }
                }
                // When no segment was claimed, a new one is inserted. For example, a result
                // starting at 2000 with only segments at 0 and 1000 and no placeholder gets its
                // own segment.
                if (existItem.getIndex() != -1 && result.content?.startTime != existItem.getStartTime()) {
                    existItem = insertNewItem(result)
                }

                val resultEndTime = result.content?.endTime
                // With a stored end time of 3000, a result ending at 3500 replaces the stable
                // results, while one ending at 2500 leaves them as they are.
                if (resultEndTime == null || existItem.getEndTime() < resultEndTime) {
                    result.content?.stableResult?.let {
                        existItem.getStableResults().clear()
                        existItem.getStableResults().addAll(it)
                    }
                    // The dynamic part is overwritten by a result that is not older; a null dynamic
                    // result clears it.
                    existItem.setDynamicResult(result.content?.dynamicResult)
                }
                return existItem
            }

            // Builds a segment from the result, inserts it in start-time order and notifies the
            // adapter at the position it lands on. It then updates the auto-scroll state and the
            // scrollbar in the same order as updateItemText.
            private fun insertNewItem(result: OfflineFlashMinutesTextResult?): TranscriptSegment {
                val contentItem = TranscriptSegment()
                // Takes the index from result.content, while the placeholder path in
                // getExistContentItem uses result.index.
                contentItem.setIndex(result?.content?.index)
                result?.content?.let { contentItem.setStartTime(it.startTime) }
                result?.content?.let { contentItem.setEndTime(it.endTime) }
                result?.content?.stableResult?.let { contentItem.getStableResults().addAll(it) }
                contentItem.setDynamicResult(result?.content?.dynamicResult)
                contentItem.setText(buildContentSpannable(contentItem))
                contentItems.add(contentItem)
                // Sorting after the add can place the segment anywhere, so its position is read
                // back with indexOf before notifying.
                contentItems.sortWith(StartTimeComparator())
                val index = contentItems.indexOf(contentItem)
                Logger7.log(TAG, "insert index: $index")

                // 通知适配器数据插入
                adapter?.notifyItemInserted(index)

                // 更新自动滚动状态
                updateAutoScrollState()
                // 滚动到底部
                scrollToBottom()
                // 刷新滚动条
                refreshScrollbar()
                updateScrollbarVisibility()

                return contentItem
            }

            // Sorts the stable results by end time in place, joins the non-empty ones in level1
            // colour and appends the dynamic result in level3 colour. It returns null when both
            // are empty or when an exception is logged.
            private fun buildContentSpannable(contentItem: TranscriptSegment?): Spannable? {
                contentItem?.let { item ->
                    try {
                        val contentSpannable = SpannableStringBuilder()
                        item.getStableResults().sortWith(EndTimeComparator())
                        item.getStableResults().forEach {
                            if (it.result.isNullOrEmpty()) {
                                return@forEach
                            }
                            contentSpannable.append(it.result)
                        }
                        if (!SpanRangeChecker.isInvalidRange(0, contentSpannable.length, contentSpannable.length)) {
                            contentSpannable.setSpan(level1ColorSpan, 0, contentSpannable.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        // With stable parts "Hello " and "world" and a dynamic part "and", the
                        // level1 span covers 0 to 11 and the level3 span covers 11 to 14.
                        val dynamicStartIndex = contentSpannable.length
                        if (!item.getDynamicResult()?.result.isNullOrEmpty()) {
                            contentSpannable.append(item.getDynamicResult()?.result)
                        }
                        if (!SpanRangeChecker.isInvalidRange(
                                dynamicStartIndex,
                                contentSpannable.length,
                                contentSpannable.length
                            )
                        ) {
                            contentSpannable.setSpan(
                                level3ColorSpan,
                                dynamicStartIndex, contentSpannable.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // An empty builder returns null, so callers treat a result with no text as
                        // no update.
                        if (contentSpannable.length > 0) {
                            return contentSpannable
                        }
                    } catch (e: Exception) {
                        Logger7.log(TAG, CommonUtils.getStackMsg(e))
                    }
                }
                return null
            }

            // Uses getExistContentItem to find the segment and apply its stable and dynamic parts.
            // It then drops results that are not newer, stores the end time and pushes the rebuilt
            // text into the row.
            private fun updateExistItem(result: OfflineFlashMinutesTextResult) {
                val existItem = getExistContentItem(result)
                // A start time that differs from the found segment's is logged as not found and
                // skipped.
                if (existItem == null || result.content?.startTime != existItem.getStartTime()) {
                    Logger7.log(
                        TAG, "recordId: ${result.recordId}, index:${result.content?.index},not found"
                    )
                    return
                }

                val endTime = result.content?.endTime
                // The end time stored before this result decides whether it is old. For example,
                // 3000 stored and 3000 incoming is dropped, while 3500 incoming passes and is
                // stored. A null end time always passes and leaves the stored value unchanged.
                if (endTime != null && existItem.getEndTime() >= endTime) {
                    Logger7.log(
                        TAG, "recordId: ${result.recordId}, endTime: ${result.content?.endTime},is old message"
                    )
                    return
                }

                endTime?.let { existItem.setEndTime(it) }
                val newContentSpannable = buildContentSpannable(existItem) ?: SpannableString("")

                // Empty text is never written, so a row keeps its previous text until a result
                // with content arrives.
                if (newContentSpannable.isNotEmpty()) {
                    existItem.setText(newContentSpannable)
                    updateItemText(newContentSpannable, contentItems.indexOf(existItem))
                }
            }
        }

        FlashMinutesManager.getSyncService().subscribeTranscribeResult(syncResultListener)
    }

    /**
     * Orders by TranscriptSegment start time, whatever the type parameter; compareValues puts a
     * null start time before any value.
     */
    class StartTimeComparator<T> : Comparator<T> {
        override fun compare(
            first: T?,
            second: T?
        ): Int {
            return compareValues(
                (first as TranscriptSegment).getStartTime(),
                (second as TranscriptSegment).getStartTime()
            )
        }
    }

    /**
     * Orders StableResult items by end time, with a null end time first, so that
     * buildContentSpannable joins them in time order.
     */
    class EndTimeComparator<T>(): Comparator<T> {
        override fun compare(
            first: T?,
            second: T?
        ): Int {
            return compareValues(
                (first as StableResult).endTime,
                (second as StableResult).endTime
            )
        }
    }

    /**
     * Listens for two local broadcast actions: the first shows the unstable-network tip in the
     * banner, and the second hides it.
     */
    private fun registerBroadcastReceiver() {
        // 注册广播接收器
        val intenFilter = IntentFilter().apply {
            addAction("com.flash.minutes.send.offline.record.message")
            addAction("com.flash.minutes.send.offline.record.remove.message")
        }
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "com.flash.minutes.send.offline.record.message") {
                    contentText?.text = ResourceUtils.getString(StringRes2.dt_flash_minutes_network_not_stable_tips)
                    ViewUtils.setVisibility(offlineAlertContainer, View.VISIBLE)
                } else if ("com.flash.minutes.send.offline.record.remove.message" == intent?.action) {
                    ViewUtils.setVisibility(offlineAlertContainer, View.GONE)
                } else {
                    ViewUtils.setVisibility(offlineAlertContainer, View.GONE)
                }
            }
        }
        broadcastReceiver?.let { LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).registerReceiver(it, intenFilter) }
    }

    /**
     * Only the activity's validity is checked here; callers combine this with isAdded.
     */
    override fun isActive(): Boolean {
        return ActivityUtils.isActivityValid(activity)
    }
}
