/*
 * Shows a speaker filter panel inside a parent dialog fragment. It loads the speaker list from the
 * network into a three-column grid and shares both the list and the selection with the speaker
 * filter service taken from the engine. onViewCreated binds the views, wires the buttons, and sets
 * up the tip area from the separation state, the online or offline mode and the start time; it
 * then requests the list and registers a local broadcast receiver. Broadcasts then switch the
 * reset button on and off and update the separation tips, and a finished separation fetches the
 * list again. onDestroy unregisters the receiver.
 */
package com.alibaba.dingtalk.flashminutes.detail.speaker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.speaker.FlashMinutesSeparateState
import com.alibaba.dingtalk.flashminutes.engine.speaker.IFlashMinutesSpeakerFilterService
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerListRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSpeakerResponse
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import java.text.SimpleDateFormat
import java.util.ArrayList
import unnamed.AudioSegmentsService
import unnamed.AvsdkVideoDrawables
import unnamed.ColorRes3
import unnamed.DimenConst
import unnamed.FlashMinutesLogger
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.Logger3
import unnamed.OfflineRecordConfig
import unnamed.RequestCallback2
import unnamed.ResourceColorHelper
import unnamed.ActivityUtils
import unnamed.StatisticsReporter
import unnamed.StringRes2
import unnamed.ViewUtils

/**
 * Expects a FlashMinutesFliterSpeakerDialogFragment as its parent, because dismiss only closes a
 * parent of that type.
 */
class FlashMinutesFilterSpeakerFragmentV2 : DingtalkBaseFragment() {

    companion object {
        /**
         * Hook checked at the start of each member: when AndroidInstantRuntime.support accepts it
         * for that member's key, the call is passed to ipc$dispatch with this and the arguments,
         * and the member's own body is skipped.
         */
        @Transient
        private var `$ipChange`: IpChange? = null
    }

    private var resetView: TextView? = null
    private var sureView: TextView? = null
    private var speakerListView: RecyclerView? = null
    private var adapter: FilterSpeakerAdapter? = null
    private var arrowView: IconFontTextView? = null
    private var startExperienceView: TextView? = null
    private var speakerTipsView: TextView? = null
    private var speakerTipsDetailView: TextView? = null
    private var line2View: View? = null
    private var line3View: View? = null
    /**
     * Created in registerBroadcast and kept so that onDestroy unregisters the same instance; it
     * stays null if the view was never created.
     */
    private var receiver: BroadcastReceiver? = null

    override fun getLayoutId(): Int {
        val ipChange = `$ipChange`
        return if (AndroidInstantRuntime.support(ipChange, "1868709008")) {
            ipChange!!.`ipc$dispatch`("1868709008", arrayOf<Any?>(this)) as Int
        } else LayoutRes3.flash_minutes_filter_speaker_fragment_v2_layout
    }

    /**
     * One list instance is handed to both the adapter and the service, so showSpeakerList refills
     * it in place instead of replacing it; a replacement list would leave the adapter and service
     * holding the old one.
     */
    private val speakers: MutableList<MinutesSpeakerModel> = ArrayList()
    /**
     * Created once so that refreshAdapter can remove and re-add the same object, which keeps the
     * spacing from stacking when the adapter is rebuilt.
     */
    private val speakerSpaceItemDecoration = SpeakerSpaceItemDecoration(DimenConst.itemSpacing)

    private var speakerFilterService: IFlashMinutesSpeakerFilterService? = null

    /**
     * Resolved when the fragment is constructed; if the engine has no current minutes this is
     * null, and every service call below is skipped.
     */
    init {
        speakerFilterService = FlashMinutesEngine.getInstance().getFlashMinutes()?.getSpeakerFilterService()
    }

    /**
     * Makes the reset text blue and clickable, and attaches a new listener on each call, which
     * replaces the previous one.
     */
    private fun enableResetButton() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "239720565")) {
            ipChange!!.`ipc$dispatch`("239720565", arrayOf<Any?>(this))
            return
        }
        resetView?.isClickable = true
        resetView?.setTextColor(ResourceColorHelper.getColor(ColorRes3.ui_common_blue1_color))
        resetView?.setOnClickListener(
                object : View.OnClickListener {
                    @Transient
                    private var `$ipChange`: IpChange? = null

                    override fun onClick(view: View) {
                        val ipChange = `$ipChange`
                        if (AndroidInstantRuntime.support(ipChange, "-189249673")) {
                            ipChange!!.`ipc$dispatch`("-189249673", arrayOf<Any?>(this, view))
                            return
                        }
                        // Clears the service's selected-position list in place; if that list is
                        // null, nothing is cleared.
                        speakerFilterService?.let {
                            val speakerPositions = it.getSelectedSpeakerPosition()
                            speakerPositions?.clear()
                        }
                        // With the adapter set to null, refreshAdapter builds a new one over the
                        // same speakers list and attaches the decoration and a three-column layout
                        // manager again.
                        this@FlashMinutesFilterSpeakerFragmentV2.adapter = null
                        this@FlashMinutesFilterSpeakerFragmentV2.refreshAdapter()
                        // Listeners are told about the change only after the selection has been
                        // cleared and the grid redrawn.
                        speakerFilterService?.let {
                            it.notifySpeakerListChanged()
                        }
                        disableResetButton()
                    }

                })
    }

    /**
     * Only turns the text gray and unclickable; the click listener stays attached.
     */
    private fun disableResetButton() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "422960430")) {
            ipChange!!.`ipc$dispatch`("422960430", arrayOf<Any?>(this))
            return
        }
        resetView?.isClickable = false
        resetView?.setTextColor(ResourceColorHelper.getColor(ColorRes3.ui_common_level4_base_color))
    }

    /**
     * Runs when the state is SEPARATED at view creation, or on a separate.done broadcast; the
     * start button is hidden because separation is already available.
     */
    private fun showSeparatedTips() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "1284088591")) {
            ipChange!!.`ipc$dispatch`("1284088591", arrayOf<Any?>(this))
            return
        }
        speakerTipsView?.text = ResourceColorHelper.getString(StringRes2.dt_flash_minutes_intelligent_filter_speaker_already_open)
        ViewUtils.setVisibility(startExperienceView, View.GONE)
    }

    /**
     * Keeps the start button visible but gray, labelled as recognizing and not clickable, for as
     * long as separation is running.
     */
    private fun showSeparatingState() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-548140496")) {
            ipChange!!.`ipc$dispatch`("-548140496", arrayOf<Any?>(this))
            return
        }
        startExperienceView?.let {
            it.setTextColor(ResourceColorHelper.getColor(ColorRes3.ui_common_white2_color))
            it.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_btn_export_bg_gray)
            it.text = ResourceColorHelper.getString(StringRes2.dt_circle_recognizing)
            it.isClickable = false
        }

    }

    /**
     * If the response or its list is null, the call is logged and the current grid is left
     * unchanged. Otherwise the shared list is refilled, passed to the service and redrawn; an
     * empty list clears the grid.
     */
    private fun showSpeakerList(response: MinutesSpeakerResponse?) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-1195633626")) {
            ipChange!!.`ipc$dispatch`("-1195633626", arrayOf<Any?>(this, response))
            return
        }
        if (response?.speakerList == null) {
            FlashMinutesLogger.log("FlashMinutesFilterSpeakerFragmentV2", "showSpeakerList : speakerList is null")
            return
        }
        speakers.clear()
        speakers.addAll(response.speakerList)
        speakerFilterService?.setSpeakerList(speakers)
        refreshAdapter()
    }

    /**
     * Closes the parent with state loss allowed, so the call does not throw after the state has
     * been saved. It clears the service's dialog-showing flag even when the parent is of another
     * type.
     */
    private fun dismiss() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "1849217166")) {
            ipChange!!.`ipc$dispatch`("1849217166", arrayOf<Any?>(this))
            return
        }
        val fragment = parentFragment
        if (fragment is FlashMinutesFliterSpeakerDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
        speakerFilterService?.setIsDialogShowing(false)
    }

    /**
     * Unregisters from the LocalBroadcastManager of the application context, the same one
     * registerBroadcast used.
     */
    override fun onDestroy() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-892690531")) {
            ipChange!!.`ipc$dispatch`("-892690531", arrayOf<Any?>(this))
            return
        }
        super.onDestroy()
        receiver?.let {
            LocalBroadcastManager.getInstance(ResourceColorHelper.getAppContext()).unregisterReceiver(it)
        }
    }

    /**
     * Views are looked up before anything else uses them. setIsDialogShowing(true) here is matched
     * by setIsDialogShowing(false) in dismiss.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "367185206")) {
            ipChange!!.`ipc$dispatch`("367185206", arrayOf<Any?>(this, view, savedInstanceState))
            return
        }
        super.onViewCreated(view, savedInstanceState)
        resetView = rootView?.findViewById(IdRes3.tv_reset)
        sureView = rootView?.findViewById(IdRes3.tv_sure)
        startExperienceView = rootView?.findViewById(IdRes3.tv_start_experience)
        speakerTipsView = rootView?.findViewById(IdRes3.tv_speaker_tips)
        speakerListView = rootView?.findViewById(IdRes3.speaker_listview)
        speakerTipsDetailView = rootView?.findViewById(IdRes3.tv_speaker_tips_detail)
        line2View = rootView?.findViewById(IdRes3.line2)
        line3View = rootView?.findViewById(IdRes3.line3)
        speakerFilterService?.setIsDialogShowing(true)
        // Reset starts disabled; only a filter.speaker broadcast enables it.
        disableResetButton()
        // Confirm notifies listeners of the current selection before closing, whereas the arrow
        // closes without notifying.
        sureView?.setOnClickListener(
                object : View.OnClickListener {
                    @Transient
                    private var `$ipChange`: IpChange? = null

                    override fun onClick(view: View) {
                        val ipChange = `$ipChange`
                        if (AndroidInstantRuntime.support(ipChange, "477162230")) {
                            ipChange!!.`ipc$dispatch`("477162230", arrayOf<Any?>(this, view))
                            return
                        }
                        speakerFilterService?.let {
                            it.notifySpeakerListChanged()
                        }
                        dismiss()
                    }

                })
        // The start button only resets the service state; the displayed tips are changed later, by
        // broadcasts or by the state checks below.
        startExperienceView?.setOnClickListener(ResetSeparateStateListener)
        arrowView = rootView.findViewById(IdRes3.iv_arrow)
        arrowView?.setOnClickListener(object : View.OnClickListener {
            @Transient
            private var `$ipChange`: IpChange? = null

            override fun onClick(view: View?) {
                val ipChange = `$ipChange`
                if (AndroidInstantRuntime.support(ipChange, "751921844")) {
                    ipChange!!.`ipc$dispatch`("751921844", arrayOf<Any?>(this, view))
                    return
                }
                dismiss()
            }
        })

        // States other than SEPARATING and SEPARATED leave the tip area as the layout defines it.
        when (FlashMinutesEngine.getInstance().getFlashMinutes()?.getSpeakerFilterService()?.getSeparateState()) {
            FlashMinutesSeparateState.SEPARATING -> showSeparatingState()
            FlashMinutesSeparateState.SEPARATED -> showSeparatedTips()
            else -> {

            }
        }

        // takeIf yields a value only when the offline flag is exactly false, so the tips are
        // hidden for online minutes; a null unique info leaves them visible.
        val isOnlineMinutes = FlashMinutesEngine.getInstance().getFlashMinutes()?.getUniqueInfo()?.isOfflineFlashMinutes()?.takeIf { it == false }
        isOnlineMinutes?.let {
            hideSpeakerTips()
        }

        // Tips are also hidden when the offline-record config is enabled, the minutes are offline
        // (flag exactly true) and the record type equals 1; all three conditions must hold.
        val isOfflineWithRecordType = OfflineRecordConfig.isEnabled() && (FlashMinutesEngine.getInstance().getFlashMinutes()?.getUniqueInfo()?.isOfflineFlashMinutes()?.takeIf { it == true }) != null && FlashMinutesEngine.getInstance().getFlashMinutes()?.getUniqueInfo()?.getRecordType() == 1
        if (isOfflineWithRecordType) {
            hideSpeakerTips()
        }

        // Minutes started before this date only support the filter in a newer version
        val createTime = FlashMinutesEngine.getInstance().getFlashMinutes()?.getInfoService()?.getInfo()?.getStartTime()?.takeIf {
            // The start time is kept only when it is at or before the cutoff, parsed as epoch
            // milliseconds in the device's default time zone; a start time one millisecond later
            // gives null, and the next block is skipped.
            it.toLong() <= SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2022-12-26 00:00:00").time
        }
        // For older minutes the detail text is replaced and the start button is grayed and made
        // unclickable, but its label is not changed.
        createTime?.let {
            speakerTipsDetailView?.text = ResourceColorHelper.getString(StringRes2.dt_flash_minutes_new_version_support)
            startExperienceView?.let {
                it.setTextColor(ResourceColorHelper.getColor(ColorRes3.ui_common_white2_color))
                it.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_btn_export_bg_gray)
                it.isClickable = false
            }
        }
        // The list request and the receiver come last, after the views are bound and the initial
        // tip state is set, so that callbacks and broadcasts find those views in place.
        requestSpeakerList()
        registerBroadcast()
    }

    /**
     * Each call creates a new AudioSegmentsService and asks for the list by the current minutes'
     * uuid, which is sent as null if there are no current minutes.
     */
    private fun requestSpeakerList() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "653038795")) {
            ipChange!!.`ipc$dispatch`("653038795", arrayOf<Any?>(this))
            return
        }
        val requestModel = MinutesSpeakerListRequestModel()
        requestModel.uuid = FlashMinutesEngine.getInstance().getFlashMinutes()?.getUniqueInfo()?.getUuid()


        AudioSegmentsService().minutesSpeakerListV2(requestModel, object : RequestCallback2<MinutesSpeakerResponse> {
            @Transient
            private var `$ipChange`: IpChange? = null

            override fun onLoadSuccess(response: MinutesSpeakerResponse?) {
                val ipChange = `$ipChange`
                if (AndroidInstantRuntime.support(ipChange, "1922988444")) {
                    ipChange!!.`ipc$dispatch`("1922988444", arrayOf<Any?>(this, response))
                    return
                }
                // Results that arrive after the fragment is detached or its activity is dead are
                // dropped, because showSpeakerList would otherwise touch views and call
                // getActivity with no host.
                if (!this@FlashMinutesFilterSpeakerFragmentV2.isAdded() || !ActivityUtils.isActivityAlive(this@FlashMinutesFilterSpeakerFragmentV2.getActivity())) {
                    return
                }
                showSpeakerList(response)
                // Success is reported only when the list was actually handled; a dropped late
                // result is not reported.
                StatisticsReporter.report(FuntionType.FILTER_SPEAKER_GET_LIST.name, true)
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                val ipChange = `$ipChange`
                if (AndroidInstantRuntime.support(ipChange, "-84872219")) {
                    ipChange!!.`ipc$dispatch`("-84872219", arrayOf<Any?>(this, code, reason, cause))
                    return
                }
                // Logging comes before the lifecycle guard, so failures are recorded even after
                // the panel has closed.
                Logger3.log("FlashMinutesDetailPresenter", "onException: code = [$code], reason = [$reason], cause = [$cause]")

                if (!this@FlashMinutesFilterSpeakerFragmentV2.isAdded() || !ActivityUtils.isActivityAlive(this@FlashMinutesFilterSpeakerFragmentV2.getActivity())) {
                    return
                }
                // The user sees a toast, and the failure is reported with the error code and the
                // uuid.
                ActivityUtils.showToast(this@FlashMinutesFilterSpeakerFragmentV2.getString(StringRes2.dt_flash_minutes_request_fail))
                StatisticsReporter.report(FuntionType.FILTER_SPEAKER_GET_LIST.name, false, code, FlashMinutesEngine.getInstance().getFlashMinutes()?.getUniqueInfo()?.getUuid())
            }
        })
    }

    /**
     * Hides the separators, the tips and the start button, then adds 46 dp of bottom padding to
     * the reset view, converted to pixels.
     */
    private fun hideSpeakerTips() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "589278184")) {
            ipChange!!.`ipc$dispatch`("589278184", arrayOf<Any?>(this))
            return
        }
        ViewUtils.setVisibility(line2View, View.GONE)
        ViewUtils.setVisibility(line3View, View.GONE)
        ViewUtils.setVisibility(speakerTipsView, View.GONE)
        ViewUtils.setVisibility(speakerTipsDetailView, View.GONE)
        ViewUtils.setVisibility(startExperienceView, View.GONE)
        resetView?.let {
            it.setPadding(0, 0, 0, ActivityUtils.dp2px(ResourceColorHelper.getAppContext(), 46f))
        }
    }

    /**
     * The adapter is built only when absent. The decoration is removed before it is added, so only
     * one copy is ever attached. notifyDataSetChanged runs on every call, and on the first call it
     * draws the new adapter.
     */
    private fun refreshAdapter() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "482931033")) {
            ipChange!!.`ipc$dispatch`("482931033", arrayOf<Any?>(this))
            return
        }
        if (adapter == null) {
            adapter = FilterSpeakerAdapter(getActivity(), speakers)
            speakerListView?.adapter = adapter
            speakerListView?.removeItemDecoration(speakerSpaceItemDecoration)
            speakerListView?.addItemDecoration(speakerSpaceItemDecoration)
            speakerListView?.layoutManager = GridLayoutManager(getActivity(), 3)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Listens for four local actions: a selection was made, a selection check, separation
     * finished, and separation in progress.
     */
    private fun registerBroadcast() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "1740167514")) {
            ipChange!!.`ipc$dispatch`("1740167514", arrayOf<Any?>(this))
            return
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.flash.minutes.filter.speaker")
        intentFilter.addAction("com.flash.minutes.filter.speaker.check")
        intentFilter.addAction("com.flash.minutes.separate.done")
        intentFilter.addAction("com.flash.minutes.separating")
        receiver = object : BroadcastReceiver() {
            @Transient
            private var `$ipChange`: IpChange? = null

            override fun onReceive(context: Context?, intent: Intent?) {
                val ipChange = `$ipChange`
                if (AndroidInstantRuntime.support(ipChange, "231658026")) {
                    ipChange!!.`ipc$dispatch`("231658026", arrayOf<Any?>(this, context, intent))
                    return
                }
                when {
                    // A selection was made, so reset becomes available.
                    intent?.action == "com.flash.minutes.filter.speaker" -> {
                        enableResetButton()
                    }
                    // Reset is disabled only when the service's selected list exists and is empty;
                    // a null list leaves the button as it is.
                    intent?.action == "com.flash.minutes.filter.speaker.check" -> {
                        val speakerPositions = speakerFilterService?.getSelectedSpeakerPosition()
                        if (speakerPositions != null && speakerPositions.isEmpty()) {
                            disableResetButton()
                        }
                    }
                    // When separation finishes, the speaker list is fetched again and the
                    // separated tips are shown.
                    intent?.action == "com.flash.minutes.separate.done" -> {
                        requestSpeakerList()
                        showSeparatedTips()
                    }
                    // Shows the running state again whenever separation starts, even while the
                    // panel is already open.
                    intent?.action == "com.flash.minutes.separating" -> showSeparatingState()
                }


            }
        }
        // Registered on the application context's LocalBroadcastManager, which onDestroy uses to
        // unregister the same receiver.
        LocalBroadcastManager.getInstance(ResourceColorHelper.getAppContext()).registerReceiver(receiver!!, intentFilter)
    }

    /**
     * A single shared listener that only sets the service's separate state to NOT_START; it
     * changes nothing on screen itself.
     */
    private object ResetSeparateStateListener : View.OnClickListener {

        @Transient
        private var `$ipChange`: IpChange? = null
        override fun onClick(view: View?) {
            val ipChange = `$ipChange`
            if (AndroidInstantRuntime.support(ipChange, "-1532941611")) {
                ipChange!!.`ipc$dispatch`("-1532941611", arrayOf<Any?>(this, view))
                return
            }
            FlashMinutesEngine.getInstance().getFlashMinutes()?.getSpeakerFilterService()?.setSeparateState(FlashMinutesSeparateState.NOT_START)
        }
    }
}
