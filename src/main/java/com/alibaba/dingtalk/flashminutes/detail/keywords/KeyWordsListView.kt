/*
 * Shows a meeting's keywords as a collapsible row of tags in a flow layout. For offline meetings
 * that have no keywords yet, it polls the server until generation finishes. initKeywords loads the
 * list from the engine, wires the layout's arrow and item callbacks and may start the timer. Each
 * query result either fills both lists or shows the empty hint, and a pending result schedules
 * another query. mKeywordsList holds the full set, and mKeywordsListTmp is what is on screen,
 * sometimes truncated and with an arrow glyph appended as its last item.
 */
package com.alibaba.dingtalk.flashminutes.detail.keywords

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.dingtalkui.widget.loading.DtLoadingViewIft
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.QueryKeywordResult
import com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId
import com.alibaba.dingtalk.flashminutes.offline.server.heartbeat.IOfflineFlashMinutesReconnect

import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.AudioSegmentsService
import unnamed.ColorRes3
import unnamed.FlashMinutesLogger
import unnamed.IdRes3
import unnamed.KeywordTimer
import unnamed.LayoutRes3
import unnamed.RequestCallback2
import unnamed.StringRes2

class KeyWordsListView : LinearLayout, IOfflineFlashMinutesReconnect {
    var mContext: Context
    var mKeywordsList = mutableListOf<String>() //原始关键词
    var mKeywordsListTmp = mutableListOf<String>() //显示用关键词
    var mCurrentPosition = -1
    /**
     * This view is handed to the timer as its reconnect callback, and every query outcome below
     * either stops the timer or schedules the next run.
     */
    private val timer = KeywordTimer(34000, this)

    var mRecyclerView: FlowLayout? = null
    var mLoadingLayout: View?= null
    var mLoadingView: DtLoadingViewIft? = null
    var mHintView: TextView? = null

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        this.mContext = mContext
        LayoutInflater.from(this.mContext).inflate(LayoutRes3.flash_minutes_keywords_listview_layout, this)
        mRecyclerView = findViewById(IdRes3.keywords_recycler_view)
        mLoadingLayout = findViewById(IdRes3.keyword_loading_layout)
        mLoadingView = findViewById(IdRes3.keyword_loading_view)
        mHintView = findViewById(IdRes3.tv_keyword_hint)
    }

    /**
     * A missing taskId or one equal to -1 ends the call after logging, without touching the timer
     * or the views.
     */
    private fun getMinutesWords() {
        val taskId =
            FlashMinutesEngine.engine.flashMinutes?.uniqueInfo?.taskId
        if (taskId == null || taskId == -1L) {
            FlashMinutesLogger.log(TAG, "queryKeyWord taskId value invalid")
            return
        }
        val service = AudioSegmentsService()
        val param = TokenAndTaskId()
        param.taskId = taskId
        service.queryKeyWord(param, object : RequestCallback2<QueryKeywordResult> {
            override fun onLoadSuccess(result: QueryKeywordResult?) {
                // A null result or any status code other than 200 is treated as final: polling
                // stops and the empty hint is shown.
                if (result?.statusCode == null || result.statusCode != 200) {
                    timer.stop()
                    showNoKeywords()
                } else if (result.genKeywordsStatus == null || result.genKeywordsStatus != 0) { //不等于0表示生成终态
                    // A genKeywordsStatus of 1 is the only success case; a null status also enters
                    // the outer branch and ends in the failure branch below.
                    if (result.genKeywordsStatus == 1) {
                        timer.stop()
                        if (result.keywords.isNullOrEmpty()) {
                            showNoKeywords()
                            return
                        }
                        hideLoadingView()

                        // Both the source list and the display list are filled from the result.
                        mKeywordsList.clear()
                        mKeywordsList.addAll(result.keywords)
                        mKeywordsListTmp.clear()
                        mKeywordsListTmp.addAll(result.keywords)
                        mRecyclerView?.setDataList(mKeywordsListTmp)
                        // The broadcast is sent only after keywords have actually been filled in.
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(Intent("com.flash.minutes.key.words.query.complete"))
                    } else { //没有请求到
                        timer.stop()
                        showNoKeywords()
                    }
                } else {
                    // 仍在生成中，继续轮询
                    timer.scheduleNext()
                }
            }

            // This path shows the hint but does not stop or reschedule the timer.
            override fun onException(code: String?, msg: String?, e: Throwable?) {
                showNoKeywords()
            }
        })
    }

    fun hideLoadingView() {
        mLoadingLayout?.visibility = View.GONE
        mLoadingView?.stopLoading()
        mLoadingView?.visibility = View.GONE
    }

    fun expandKeywords() {
        // The up-arrow glyph is appended as an ordinary list item, so the display list is one
        // longer than the keyword list while expanded.
        val rightArrow = mContext.getString(StringRes2.icon_XDS_smallarrow_simple_up_s)
        mKeywordsListTmp.clear()
        mKeywordsListTmp.addAll(mKeywordsList)
        mKeywordsListTmp.add(rightArrow)
        mRecyclerView?.maxLines = Int.MAX_VALUE
        mRecyclerView?.setDataList(mKeywordsListTmp)
    }

    fun initKeywords() {
        val flashMinutes =
            FlashMinutesEngine.engine.flashMinutes
        val translateSertvice = flashMinutes?.translateSertvice
        // The translated keyword list is used only when the engine, its translate service and
        // translate mode are all present.
        val words = if (flashMinutes != null && translateSertvice != null && translateSertvice.isTranslateMode) {
            FlashMinutesEngine.engine.flashMinutes?.translateKeyWordsList
        } else {
            FlashMinutesEngine.engine.flashMinutes?.keyWordsList
        }

        // A null source leaves any previously loaded keywords in place instead of clearing them.
        if(words != null){
            mKeywordsList.clear()
            mKeywordsList.addAll(words)
        }

        mKeywordsListTmp.clear()
        mKeywordsListTmp.addAll(mKeywordsList)
        mRecyclerView?.setDataList(mKeywordsListTmp)
        mRecyclerView?.setonShowArrowViewListener(object : FlowLayout.ShowArrowView {
            override fun showArrowView(arrowPos: Int) {
                // The arrow replaces the tag at arrowPos, so collapsing keeps one item fewer;
                // arrowPos 3 gives collapseKeywords(2), which shows keywords 0 and 1 followed by
                // the arrow.
                collapseKeywords(arrowPos - 1)
            }
        })
        mRecyclerView?.setOnArrowChangedListener(object : FlowLayout.OnArrowChangedListener {
            override fun onArrowDownClick() {
                expandKeywords()
            }

            override fun onArrowUpClick() {
                // This reuses the cut point saved by the last collapse, so expanding and then
                // collapsing again returns to the same row.
                collapseKeywords(mCurrentPosition)
            }
        })
        mRecyclerView?.setOnClickListener(object : FlowLayout.OnClickListener {
            override fun onItemClick(pos: Int) {
                // The position indexes the display list, and the host context must implement
                // IKeyWordsTitleChangeListener for the cast to work.
                val keywords = mKeywordsListTmp[pos]

                (context as IKeyWordsTitleChangeListener).showKeyWordsTitle(keywords)
                FlashMinutesAnalytics.trackEvent("clickKeywords")
            }
        })
        //展示正在生成关键字的小动画.若本身已有关键字，小动画就不展示了
        val uniqueInfo = FlashMinutesEngine.engine.flashMinutes?.uniqueInfo
        val originBizType = uniqueInfo?.originBizType
        val isOfflineBizType = OfflineFlashMinutesBizType.isOfflineBizType(originBizType)
        // The spinner and the polling start only for offline meetings that still have nothing to
        // show.
        if (isOfflineBizType && mKeywordsListTmp.isEmpty()) {
            mLoadingView?.setSize(ActivityUtils.dp2px(context, 14F))
            mLoadingView?.setTextColor(mContext.resources.getColor(ColorRes3.ui_common_level3_base_color))
            showGeneratingKeywords()
            timer.start()
        }
    }

    fun collapseKeywords(pos: Int) {
        if (mKeywordsList.isEmpty()) return
        mKeywordsListTmp.clear()
        var index = pos
        // The cut point is clamped so the sublist stays in range. With 5 keywords and pos 7, the
        // index becomes 4, so four keywords and the down arrow are shown.
        if (mKeywordsList.size <= pos) index = mKeywordsList.size - 1
        mKeywordsListTmp.addAll(mKeywordsList.subList(0, index))
        // The clamped index is stored for onArrowUpClick.
        mCurrentPosition = index
        val rightArrow = mContext.getString(StringRes2.icon_XDS_smallarrow_simple_down_s)
        mKeywordsListTmp.add(rightArrow)
        mRecyclerView?.maxLines = 1
        mRecyclerView?.setDataList(mKeywordsListTmp)
    }

    fun refreshKeywords() {
        mRecyclerView?.refresh()
    }

    /**
     * The spinner is always stopped, but the "no keywords" hint appears only when nothing is
     * displayed, so keywords that are already shown stay visible.
     */
    fun showNoKeywords() {
        mLoadingView?.stopLoading()
        mLoadingView?.visibility = View.GONE
        if (mKeywordsListTmp.isNotEmpty()) return
        mLoadingLayout?.visibility = View.VISIBLE
        mHintView?.text = mContext.getString(StringRes2.dt_flash_minutes_no_keywords)
        (mHintView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The hint is shifted 8dp from the left, which assumes its layout params are
            // margin-aware; otherwise it is left unchanged.
            it.leftMargin = ActivityUtils.dp2px(context, 8F)
            mHintView?.layoutParams = it
        }
    }

    /**
     * Only the hint layout and its text are set here; the spinner's size and colour are configured
     * by initKeywords beforehand.
     */
    fun showGeneratingKeywords() {
        mLoadingLayout?.visibility = View.VISIBLE
        mHintView?.text = mContext.getString(StringRes2.dt_flash_minutes_generating_keywords)
    }

    /**
     * Each callback through the reconnect interface runs one keyword query.
     */
    override fun doAction() {
        getMinutesWords()
    }

    companion object {
        private const val TAG = "KeyWordsListView"
    }
}
