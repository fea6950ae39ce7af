/*
 * Shows the text of a recording as a paged list of paragraphs that follows video playback, with
 * translation, speaker filter and keyword modes. In onActivityCreated the fragment takes its
 * services from the engine, registers as video and speaker-filter listener, takes the words sync
 * lock and asks the presenter for the first page. Each page reaches showWordsRecordListView, which
 * builds the adapter once, copies paragraphs into the text service and asks for the next page
 * after the last paragraph until none is left; it then releases the lock, scrolls to the playback
 * position and builds highlight data. Playback progress goes to the data provider, which calls
 * back through the sync listener to seek the video or scroll the list. Setting adapter to null and
 * asking for the list with a null cursor and -1 restarts loading from the start.
 */
package com.alibaba.dingtalk.flashminutes.detail.words

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.IVideoPlayerController
import com.alibaba.dingtalk.flashminutes.ddplayer.interfaces.OnVideoPlayerListener
import com.alibaba.dingtalk.flashminutes.detail.words.scrollbar.ScrollArrowGuideView
import com.alibaba.dingtalk.flashminutes.detail.words.scrollbar.VerticalSeekBar
import com.alibaba.dingtalk.flashminutes.detail.words.scrollbar.VerticalSeekBarWrapper
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.engine.speaker.SpeakerFilterState
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState
import com.alibaba.dingtalk.flashminutes.engine.words.IFlashMinutesWordsSyncListener
import com.alibaba.dingtalk.flashminutes.engine.words.IParagraphTextChangeListener
import com.alibaba.dingtalk.flashminutes.engine.words.dataprovider.IFlashMinutesWordsDataProvider
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesParagraphResponseModel
import com.alibaba.doraemon.utils.CommonUtils

import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.EmptyStateController
import unnamed.FeatureFlags
import unnamed.FlashMinutesFeatureFlags
import unnamed.FileNameParser
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.PreferenceStore
import unnamed.ResourceUtils
import unnamed.ScrollBarArrowController
import unnamed.StringRes
import unnamed.StringUtils
import unnamed.TranslatePanelController
import unnamed.UserProfileDialog
import unnamed.VideoProgress
import unnamed.ViewUtils
import unnamed.WordsRecordPresenter

class FlashMinutesWordRecordFragment : BaseFragment(),
        WordsRecordContract.View, OnVideoPlayerListener,
        IFlashMinutesSpeakerFilterService.OnSpeakerFilterStateChangedListener {
    private var emptyImage: ImageView? = null
    private var emptyHintView: TextView? = null
    private var emptyRecordView: ConstraintLayout? = null
    private var recyclerView: RecyclerView? = null
    private var loadingLayout: View? = null
    private var textSeekBar: VerticalSeekBar? = null
    private var seekBarWrapper: VerticalSeekBarWrapper? = null
    private var scrollArrow: IconFontTextView? = null
    private var scrollArrowGuide: ScrollArrowGuideView? = null
    private var lottieView: LottieAnimationView? = null
    private var lottieHintView: TextView? = null
    private var lottieContainer: ViewGroup? = null
    private var adapter: FlashMinutesCloudRecordWordsAdapter? = null
    private var flashMinutes: IFlashMinutes? = null
    var presenter: WordsRecordContract.Presenter? = null
        private set
    /**
     * Set from each page's hasNext; while true, every page that arrives triggers a request for the
     * next one. It is also forced to false once the paragraph cap is passed.
     */
    private var hasMore: Boolean? = true
    var video: IFlashMinutesVideo? = null
    private var speakerFilterService: IFlashMinutesSpeakerFilterService? = null
    private var syncListener: IFlashMinutesWordsSyncListener? = null
    var wordsDataProvider: IFlashMinutesWordsDataProvider? = null
        private set
    /**
     * Shared with the adapter; owns the tooltips and loading dialogs that scrolling, touching and
     * the end of loading dismiss.
     */
    val wordsHelper = TranslatePanelController()
    /**
     * Built once in createSmoothScroller and reused for each short scroll to a paragraph; stays
     * null until onActivityCreated runs.
     */
    var smoothScroller: RecyclerView.SmoothScroller? = null
        private set
    /**
     * Tag of the translate request in flight, taken from elapsedRealtime in requestTranslate.
     * Translated answers that carry any other id are dropped, so only the newest request can
     * change the list.
     */
    private var translateRequestId = 0L
    private var scrollHelper: ScrollBarArrowController? = null
    private var mediaReceiver: BroadcastReceiver? = null

    /**
     * Gives the same provider as wordsDataProvider under a second name.
     */
    val markDataProvider: IFlashMinutesWordsDataProvider?
        get() = wordsDataProvider

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_flash_minutes_word_record
    }

    override fun initViews() {
        emptyImage = rootView.findViewById(IdRes.iv_empty_word)
        emptyHintView = rootView.findViewById(IdRes.tv_empty_hint)
        emptyRecordView = rootView.findViewById(IdRes.empty_word_record_view)
        recyclerView = rootView.findViewById(IdRes.word_record_list_view)
        loadingLayout = rootView.findViewById(IdRes.loading_layout)

        textSeekBar = rootView.findViewById(IdRes.text_seekbar)
        seekBarWrapper = rootView.findViewById(IdRes.seekbar_wrapper)
        scrollArrow = rootView.findViewById(IdRes.scrollbar_arrow)
        scrollArrowGuide = rootView.findViewById(IdRes.scrollbar_arrow_guide)

        lottieView = rootView.findViewById(IdRes.lottie_view)
        lottieHintView = rootView.findViewById(IdRes.tv_lottie_hint)
        lottieContainer = rootView.findViewById(IdRes.lottie_animation_view)

        // The list needs a LinearLayoutManager: isFarFromPosition and the sync listener cast to
        // it.
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        scrollHelper = ScrollBarArrowController()
    }

    override fun isActive(): Boolean {
        return ActivityUtils.isAlive(activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every service below comes from the same engine object, so this fragment only works after
        // the engine holds a flash minutes instance; otherwise the fields stay null and the calls
        // are skipped.
        val engine: FlashMinutesEngine = FlashMinutesEngine.holder.engine
        this.flashMinutes = engine.getFlashMinutes()
        // Setting the adapter to null makes the first page build a fresh adapter in setupAdapter.
        this.adapter = null
        val videoBundleService = engine.getFlashMinutes()?.videoBundleService
        this.video = videoBundleService?.selectedVideo
        this.video?.addVideoPlayListener(this)
        speakerFilterService = engine.getFlashMinutes()?.getSpeakerFilterService()
        speakerFilterService?.addOnSpeakerFilterStateChangedListener(this)
        // The scroller and sync listener have to exist before the provider is given the listener
        // below, or it would register null.
        createSmoothScroller()
        createSyncListener()
        bindScrollListeners()
        wordsDataProvider = engine.getFlashMinutes()?.wordsMarkDataService
        scrollHelper?.bind(recyclerView, textSeekBar, scrollArrow, scrollArrowGuide)
        // Held until loading finishes, released in hideLoadingState()
        wordsDataProvider?.getWordsSyncLock()
        this.wordsDataProvider?.registerWordsSyncListener(syncListener)
        // Redraws one paragraph in place when the provider marks text in it. findViewByPosition
        // returns null for rows off screen, so those are left alone and get the new text when they
        // are next bound. If setting the spannable throws, the row falls back to the plain
        // paragraph text, and only when the index is inside the adapter's list.
        wordsDataProvider?.registerParagraphTextChangeListener(object : IParagraphTextChangeListener {
            override fun notifyTextChange(paragraphIndex: Int, spannable: Spannable?) {
                val viewHolder = recyclerView?.layoutManager?.findViewByPosition(paragraphIndex)
                val textView = viewHolder?.findViewById<TextView>(IdRes.tv_paragraph)
                try {
                    textView?.movementMethod = LinkMovementMethod.getInstance()
                    textView?.text = spannable
                } catch (e: Exception) {
                    Logger.logError(TAG, CommonUtils.getStackMsg(e))
                    setParagraphText(paragraphIndex, textView)
                }
            }

            fun setParagraphText(paragraphIndex: Int, textView: TextView?) {
                val paragraphs = adapter?.paragraphs
                if (paragraphs != null && paragraphs.size > paragraphIndex) {
                    val model = paragraphs[paragraphIndex]
                    textView?.text = model.paragraph
                }
            }
        })
        presenter = WordsRecordPresenter(this.flashMinutes, this)
        // The loading layout stays visible until hideLoadingState runs at the end of paging, on an
        // empty result or on an error.
        loadingLayout?.visibility = View.VISIBLE
        // A null start time and -1 ask for the first page; later pages use the last paragraph as
        // cursor (see loadWordsRecordList).
        presenter?.getWordsRecordList(null, -1L)
        registerMediaReceiver()
    }

    /**
     * Registers only for offline business types. A media-ready broadcast moves the playback
     * listener from the old video to the newly selected one; a separate-done broadcast drops the
     * adapter and loads the text again from the first page. Both branches do nothing once the
     * fragment is detached or its activity is gone.
     */
    fun registerMediaReceiver() {
        val flashMinutes = FlashMinutesEngine.holder.engine.getFlashMinutes()
        val originBizType = flashMinutes?.uniqueInfo?.originBizType
        if (OfflineFlashMinutesBizType.isOfflineBizType(originBizType)) {
            val filter = IntentFilter()
            filter.addAction("com.flash.minutes.media.ready")
            filter.addAction("com.flash.minutes.separate.done")
            mediaReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == "com.flash.minutes.media.ready") {
                        if (!isAdded || !ActivityUtils.isAlive(activity)) {
                            return
                        }

                        val videoBundleService = FlashMinutesEngine.holder.engine.getFlashMinutes()
                                ?.videoBundleService
                        video?.removeVideoPlayListener(this@FlashMinutesWordRecordFragment)
                        video = videoBundleService?.selectedVideo
                        video?.addVideoPlayListener(this@FlashMinutesWordRecordFragment)
                    } else if (intent?.action == "com.flash.minutes.separate.done") {
                        if (!isAdded || !ActivityUtils.isAlive(activity)) {
                            return
                        }
                        adapter = null
                        presenter?.getWordsRecordList(null, -1L)
                    }
                }
            }
            // With no context the receiver is created but never registered; onDestroy only
            // unregisters when both context and receiver exist.
            context?.let {
                LocalBroadcastManager.getInstance(it).registerReceiver(mediaReceiver!!, filter)
            }
        }
    }

    fun bindScrollListeners() {
        recyclerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Returning false leaves the touch to the list, so scrolling still works; the
                // touch only closes any open tooltip.
                wordsHelper.dismissTooltip(wordsDataProvider)
                return false
            }
        })
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollHelper?.scheduleGuideUpdate()
                }
                // A drag by the user pauses auto-scroll so playback sync does not pull the list
                // away from the user's finger.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    wordsDataProvider?.pauseAutoScroll()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                adjustTranslateBarVisibility(dy)
                scrollHelper?.syncProgress()
            }
        })
    }

    /**
     * Only acts in translate mode and while the service allows the bar to change. dy > 0 (content
     * moving up as the user reads down) hides the bar, dy < 0 shows it, and dy == 0 leaves it as
     * it is.
     */
    private fun adjustTranslateBarVisibility(dy: Int) {
        val engine = FlashMinutesEngine.holder.engine
        if (engine.getFlashMinutes()?.translateSertvice?.isTranslateMode == true &&
                engine.getFlashMinutes()?.translateSertvice?.canChangeTranslateBarShowState() == true) {
            wordsHelper.dismissTooltip(wordsDataProvider)
            if (dy > 0) {
                engine.getFlashMinutes()?.translateSertvice?.setTranslateBarShowState(false)
            } else if (dy < 0) {
                engine.getFlashMinutes()?.translateSertvice?.setTranslateBarShowState(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listeners added in onActivityCreated and by the media receiver, so the video
        // and speaker services stop calling a destroyed fragment.
        video?.removeVideoPlayListener(this)
        speakerFilterService?.removeOnSpeakerFilterStateChangedListener(this)
        context?.let { context ->
            mediaReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            }
        }
    }

    override fun onProgressChange(videoProgress: VideoProgress) {
        // The provider turns the playback position into a paragraph and may call back
        // smoothScroollto or seekVideoTo on the sync listener.
        wordsDataProvider?.postWordsSyncRunnable(videoProgress.position)
        scrollHelper?.scheduleGuideUpdate()
    }

    /**
     * Reset and Selected redraw every row so the adapter can apply the new speaker filter; other
     * states change nothing here.
     */
    override fun onSpeakerFilterStateChanged(state: SpeakerFilterState) {
        when (state) {
            SpeakerFilterState.Reset -> adapter?.notifyDataSetChanged()
            SpeakerFilterState.Selected -> adapter?.notifyDataSetChanged()
            else -> {
            }
        }
    }

    /**
     * Handles both original and translated pages. For example, with hasNext true and 200
     * paragraphs held, the page is appended and the next page is requested; with hasNext false the
     * lock is released, the list scrolls to playback, a pending translation is marked done and
     * highlight data is built from all paragraphs.
     */
    override fun showWordsRecordListView(model: MinutesParagraphResponseModel, resetList: Boolean) {
        if (!isAdded) return
        hasMore = model.hasNext
        setupAdapter(model)

        val currentCount = adapter?.paragraphs?.size
        // A null count means no adapter exists (for example, no activity). In that case, or once
        // more than 50000 paragraphs are held, paging stops at this page and the loading state
        // ends. This also skips the end-of-load steps below.
        if (currentCount == null || currentCount > MAX_WORDS_PVG_COUNT) {
            hideLoadingState()
            hasMore = false
            return
        }

        // When resetList is true, this page only builds the adapter and its items are not appended
        // here.
        if (!resetList) {
            val filtered = adapter?.filterNonEmptyParagraphs(model.itemList)
            adapter?.appendParagraphs(filtered)
        }

        val flashMinutes = FlashMinutesEngine.holder.engine.getFlashMinutes()
        flashMinutes?.textService?.let {
            // The text service gets every page's non-empty paragraphs whether or not the list was
            // reset.
            it.appendParagraph(adapter?.filterNonEmptyParagraphs(model.itemList))
        }
        adapter?.notifyDataSetChanged()
        processDataIsNull()

        if (hasMore == true) {
            loadWordsRecordList()
        } else {
            hideLoadingState()

            FlashMinutesEngine.holder.engine.getFlashMinutes()?.textService?.textLoadDone()

            scrollToPlaybackPosition()

            handleTranslateSuccess()

            FlashMinutesEngine.holder.engine.getFlashMinutes()
                    ?.highlightService?.generateHighlightData(adapter?.paragraphs)
        }
    }

    /**
     * Runs its body only while no adapter exists, so the list is built once per load. Caches are
     * cleared first so the provider and text service do not keep data from an earlier load. The
     * feedback view is off when the feature flag is off; otherwise it follows the info service and
     * may be null.
     */
    fun setupAdapter(model: MinutesParagraphResponseModel) {
        if (this.adapter == null) {
            clearCache()
            val showFeedBack = if (!FlashMinutesFeatureFlags.isFeedbackEnabled()) {
                false
            } else {
                FlashMinutesEngine.holder.engine.getFlashMinutes()?.infoService?.getInfo()?.needShowFeedBackView()
            }
            this.adapter = activity?.let {
                FlashMinutesCloudRecordWordsAdapter(wordsHelper, model, showFeedBack, it)
            }
            this.adapter?.setClickListener(object : FlashMinutesCloudRecordWordsAdapter.OnClickListener {
                override fun onClickUserAvatar(uid: String?) {
                    // Opens the profile of the tapped speaker; the uid is parsed before use and
                    // stays null when the adapter passes null.
                    UserProfileDialog(
                            FlashMinutesEngine.holder.engine.getFlashMinutes(),
                            activity,
                            uid?.let { FileNameParser.parseUid(it) },
                            "FlashMinutesWordRecordFragment"
                    ).show()
                }
            })
            this.adapter?.setDataProvider(wordsDataProvider)
            recyclerView?.adapter = this.adapter
        }
    }

    fun scrollToPlaybackPosition() {
        val flashMinutesVideo = FlashMinutesEngine.holder.engine.getFlashMinutes()
                ?.videoBundleService?.selectedVideo
        val progress = flashMinutesVideo?.progress?.position
        // At position 0 or with no selected video the list stays at the top; otherwise the
        // provider scrolls to the paragraph being played.
        if (progress != null && progress > 0) {
            wordsDataProvider?.smoothScrollTo()
        }
    }

    /**
     * Uses the start time and uuid of the last paragraph held as the cursor for the next page.
     * While the translate state is Translating, the request goes for translated paragraphs and
     * carries the current request id. Its answer arrives in showTranslateParagraphList, where it
     * is checked against that id.
     */
    fun loadWordsRecordList() {
        if (!isAdded) return
        val lastIndex = adapter?.paragraphs?.size?.minus(1)
        val lastParagraph = lastIndex?.let { adapter?.paragraphs?.get(it) }

        FlashMinutesEngine.holder.engine.getFlashMinutes()?.translateSertvice?.translateState.let {
            when (it) {
                FlashMinutesTranslateState.Translating -> presenter?.getMinutesParagraphTranslateList(
                        lastParagraph?.startTime, lastParagraph?.uuid, translateRequestId)
                else -> presenter?.getWordsRecordList(
                        lastParagraph?.startTime, lastParagraph?.uuid)
            }
        }
    }

    override fun processDataIsNull() {
        if (!isAdded) return
        // A list with at most one paragraph counts as empty, as does a missing adapter. For
        // example, one paragraph gives 1 <= 1, so the empty view shows.
        val hasNoContent = (adapter?.paragraphs?.size ?: 0) <= 1
        if (adapter == null || hasNoContent) {
            hideLoadingState()
            // The empty state is built again on each call from the current views and the flash
            // minutes object.
            val stateController = EmptyStateController(flashMinutes, emptyImage, emptyHintView, lottieView, lottieHintView, lottieContainer)
            stateController.show()
            emptyRecordView?.visibility = View.VISIBLE
            Analytics.trackEvent("FlashMinutes_Details", "flash_minutes_detail_empty_words_view")
            flashMinutes?.textService?.setIsTextEmpty(true)
        } else {
            emptyRecordView?.visibility = View.GONE
            ViewUtils.setVisibility(lottieContainer, View.GONE)
            flashMinutes?.textService?.setIsTextEmpty(false)
            // Once there is text, a local broadcast asks for the speaker filter dialog to be
            // shown.
            val broadcastManager = LocalBroadcastManager.getInstance(ResourceUtils.getApplicationContext())
            val intent = Intent("com.flash.minutes.filter.speaker.show.dialog")
            broadcastManager.sendBroadcast(intent)
        }
    }

    /**
     * A null list changes nothing. Otherwise the keywords are stored on the engine and the text is
     * loaded again from the first page with a new adapter, so rows are drawn with them.
     */
    override fun showKeyWordsList(keyWords: List<String>?) {
        if (!isAdded) return
        if (keyWords != null) {
            FlashMinutesEngine.holder.engine.getFlashMinutes()?.setKeyWordsList(keyWords)
            adapter = null
            presenter?.getWordsRecordList(null, -1L)
        }
    }

    override fun showKeyWordsTranslateResult(keyWords: List<String>, requestId: Long) {
        if (!isAdded) return
        // Answers to an older or cleared request are ignored, so a late reply cannot replace
        // keywords from a newer translation.
        if (translateRequestId != requestId) return
        FlashMinutesEngine.holder.engine.getFlashMinutes()?.translateKeyWordsList = keyWords
        // Once translated keywords are stored, the first page of translated paragraphs is
        // requested, tagged with the same id.
        presenter?.getMinutesParagraphTranslateList(null, -1, translateRequestId)
    }

    override fun showTranslateParagraphList(model: MinutesParagraphResponseModel?, resetList: Boolean, requestId: Long) {
        if (!isAdded) return
        if (translateRequestId != requestId) return
        // A reset drops the adapter so setupAdapter builds a new one from this translated page
        // instead of adding it to the old text.
        if (resetList) {
            adapter = null
        }
        model?.let {
            showWordsRecordListView(it, resetList)
        }
    }

    override fun loadException(message: String?) {
        if (!ActivityUtils.isAlive(activity)) return
        if (!isAdded) {
            return
        }
        hideLoadingState()
        // Shows the empty state when nothing has loaded yet; paragraphs already shown stay
        // visible. The toast falls back to the load-failure string when the message is null or
        // empty.
        processDataIsNull()
        val toastMessage = if (StringUtils.isEmpty(message)) getString(StringRes.dt_flash_minutes_words_load_fail) else message
        ActivityUtils.showToast(toastMessage, Toast.LENGTH_SHORT)
    }

    fun hideLoadingState() {
        loadingLayout?.visibility = View.GONE
        wordsHelper.dismissDialogs()
        // Releases the sync lock taken in onActivityCreated, so playback sync starts only after
        // loading ends.
        wordsDataProvider?.releaseWordsSyncLock()
        applyScrollbarGuidePadding()
        updateArrowVisibility()
    }

    fun updateArrowVisibility() {
        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            // Posted so the check runs after the list lays out its new rows;
            // canScrollVertically(1) is true only when there is more text below. The scroll bar
            // shows only then.
            recyclerView.post {
                if (recyclerView.canScrollVertically(1)) {
                    seekBarWrapper?.visibility = View.VISIBLE
                } else {
                    seekBarWrapper?.visibility = View.GONE
                }
            }
        }
    }

    override fun onVideoPlayClick() {
    }

    override fun onVideoPlayStateChange(state: OnVideoPlayerListener.VideoPlayState) {
    }

    override fun onVideoPlaySpeedRateChanged(speedRate: IVideoPlayerController.SpeedRate) {
    }

    override fun onVideoPlayFullscreenChanged(isFullScreen: Boolean) {
    }

    fun requestTranslate() {
        // elapsedRealtime gives each request a new id, which later answers are checked against.
        // Any answer still pending for the previous id is then ignored.
        translateRequestId = SystemClock.elapsedRealtime()
        presenter?.minutesWordsTranslate(translateRequestId)
    }

    fun fetchOriginKeyWords() {
        fragmentManager?.let { wordsHelper.showTranslateLoading(it) }
        presenter?.getOriginMinutesKeyWords()
    }

    /**
     * Runs at the end of paging. It only moves the state from Translating to TranslateSuccess, so
     * a plain reload in any other state does not change it, and keywords are refreshed only on
     * that change.
     */
    fun handleTranslateSuccess() {
        if (!isAdded) return
        val translateService = FlashMinutesEngine.holder.engine.getFlashMinutes()?.translateSertvice
        if (translateService?.translateState == FlashMinutesTranslateState.Translating) {
            translateService.translateState = FlashMinutesTranslateState.TranslateSuccess
            adapter?.refreshKeyWords()
            Analytics.trackEvent("FlashMinutes_Details", "flash_minutes_translate_success")
        }
    }

    fun applyScrollbarGuidePadding() {
        // When this preference is true, the scroll bar gets 28 dp of top padding, converted to
        // pixels for the current screen.
        val isFirstUse = PreferenceStore.getBoolean("pref_key_scrollbar_arrow_guide", false)
        if (isFirstUse) {
            val padding = ActivityUtils.dp2px(context, 28f)
            seekBarWrapper?.setPadding(0, padding, 0, 0)
        }
    }

    fun clearCache() {
        wordsDataProvider?.clearCache()
        FlashMinutesEngine.holder.engine.getFlashMinutes()?.textService?.clearCache()
    }

    /**
     * Decides between a jump and a smooth scroll. For example, with the first visible row at 10,
     * target 14 gives |14 - 10| = 4 > 3 and a jump, while target 13 gives 3 and a smooth scroll.
     * Without a list it returns false.
     */
    private fun isFarFromPosition(targetPosition: Int): Boolean {
        val recyclerView = this.recyclerView
        return if (recyclerView != null) {
            val offset = 3
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            Math.abs(targetPosition - firstVisibleItemPosition) > offset
        } else {
            false
        }
    }

    fun createSyncListener() {
        syncListener = object : IFlashMinutesWordsSyncListener {
            // A null time does nothing; otherwise the selected video seeks there and the scroll
            // guide is updated.
            override fun seekVideoTo(time: Int?) {
                time?.let {
                    val flashMinutesVideo = FlashMinutesEngine.holder.engine.getFlashMinutes()
                            ?.videoBundleService?.selectedVideo
                    flashMinutesVideo?.seekTo(it)
                    scrollHelper?.scheduleGuideUpdate()
                }
            }

            override fun smoothScroollto(paragraphIndex: Int) {
                val recyclerView = this@FlashMinutesWordRecordFragment.recyclerView ?: return
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Far targets are jumped to and placed at the top, so no long animation is needed;
                // near ones animate with the shared scroller and are dropped when it does not
                // exist yet.
                if (isFarFromPosition(paragraphIndex)) {
                    layoutManager.scrollToPositionWithOffset(paragraphIndex, 0)
                } else {
                    val scroller = smoothScroller ?: return
                    scroller.targetPosition = paragraphIndex
                    layoutManager.startSmoothScroll(scroller)
                }

                // Posted so the mark highlight is drawn after the scroll has started and rows are
                // laid out.
                this@FlashMinutesWordRecordFragment.recyclerView?.post {
                    wordsDataProvider?.highlightMarkText()
                }
            }
        }
    }

    fun createSmoothScroller() {
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START ends the scroll with the target paragraph's top aligned to the top
                // of the list.
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // The value is milliseconds per pixel, so 1000 px of scroll takes about 200 ms.
                return 0.2f
            }
        }
    }

    fun collapseKeyWords() {
        adapter?.keyWordsListView?.refreshKeywords()
    }

    companion object {
        /**
         * Used as the log tag when a paragraph redraw fails.
         */
        private val TAG = "FlashMinutesWordRecordFragment"
        // Paging stops once the list holds more paragraphs than this
        private val MAX_WORDS_PVG_COUNT = 50000
    }

    fun resetTranslateRequestId() {
        translateRequestId = 0
    }

    /** The translation started: the translated keywords and paragraphs are asked for. */
    fun onTranslating() {
        requestTranslate()
    }

    /** The translation is dropped: later translated pages are ignored and the original text is shown again. */
    fun clearTranslateResult() {
        // Setting the id to 0 makes translated answers still pending for the old id fail the check
        // and be dropped. The original text is then loaded again from the first page.
        resetTranslateRequestId()
        FlashMinutesEngine.holder.engine.getFlashMinutes()?.translateKeyWordsList = mutableListOf()
        adapter = null
        presenter?.getWordsRecordList(null, -1L)
    }

    /** The translate bar and its tooltips go away with the translation. */
    fun exitTranslateMode() {
        wordsHelper.dismissTooltip(wordsDataProvider)
        // Rows redraw their keywords, which takes effect after the translate state has left
        // translate mode.
        adapter?.refreshKeyWords()
    }

    /** The keyword search ended: the keywords show collapsed again. */
    fun resetKeyWordsMode() {
        collapseKeyWords()
    }
}
