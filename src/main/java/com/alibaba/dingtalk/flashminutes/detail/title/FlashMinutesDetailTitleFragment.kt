/*
 * Drives the title bar of a flash minutes detail screen: the title text, the back button, and a
 * "more" menu that opens share, export, rename, speaker-filter, delete and translate flows. The
 * fragment registers itself with the engine for state changes and with the info service for info
 * changes, and refreshes the title whenever the minutes load, are deleted or change. Local
 * broadcasts switch the bar between its full and restricted forms according to permission and
 * violation messages. Export progress arrives through one listener, created on first use, that
 * shows a loading tip, opens the exported document on success or toasts the failure. onDestroy
 * removes the listeners and receiver and dismisses the dialogs opened during the fragment's life.
 */
package com.alibaba.dingtalk.flashminutes.detail.title

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkui.dialog.interfaces.IDtDialogResult
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.detail.export.FlashMinutesExportDocDialogFragment
import com.alibaba.dingtalk.flashminutes.detail.share.FlashMinutesShareDialogFragment
import com.alibaba.dingtalk.flashminutes.detail.speaker.FlashMinutesFliterSpeakerDialogFragment
import com.alibaba.dingtalk.flashminutes.detail.words.translate.FlashMinutesTipDialog
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine.FlashMinutesState
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine.OnEngineStateChangeListener
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.export.FlashMinutesExportState
import com.alibaba.dingtalk.flashminutes.engine.export.IFlashMinutesExportService.OnExportStateChangeListener
import com.alibaba.dingtalk.flashminutes.engine.info.IFlashMinutesInfo
import com.alibaba.dingtalk.flashminutes.engine.info.IFlashMinutesInfoService.OnFlashMinutesInfoChangedListener
import com.alibaba.dingtalk.flashminutes.engine.plugin.FlashMinutesMoreOptionType
import com.alibaba.dingtalk.flashminutes.engine.translate.FlashMinutesTranslateState
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface
import unnamed.ActionDialog
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.ErrorReporter
import unnamed.ExportHelper
import unnamed.FeatureFlags
import unnamed.FlashMinutesFeatureFlags
import unnamed.FlashMinutesEventSender
import unnamed.FlashMinutesMoreMenu
import unnamed.FlashMinutesStatistics
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.LoadCallback
import unnamed.Logger
import unnamed.MoreMenuConfig
import unnamed.ResourceUtils
import unnamed.StringRes
import unnamed.StringUtils
import unnamed.TaskActionParams
import unnamed.TranslatePanelController
import unnamed.ViewUtils

/**
 * Implements both engine callbacks so the fragment itself can be registered with the engine and
 * with the minutes' info service.
 */
class FlashMinutesDetailTitleFragment : DingtalkBaseFragment(),
    OnEngineStateChangeListener,
    OnFlashMinutesInfoChangedListener {

    companion object

    /**
     * Read from the engine in onActivityCreated and replaced on Loaded and Deleted; may be null
     * until loading finishes. The menu options, exitTranslate and the export listener read the
     * engine directly instead of this field.
     */
    var flashMinutes : IFlashMinutes ?= null
    /**
     * Created once by registerExportListener; the null check there keeps repeated export dialogs
     * from adding more listeners.
     */
    var exportStateListener : OnExportStateChangeListener ?= null
    /**
     * Registered with LocalBroadcastManager in onViewCreated, and unregistered before being
     * replaced there and again in onDestroy.
     */
    var permissionReceiver : BroadcastReceiver ?= null
    /**
     * Kept so onDestroy can dismiss the delete dialog if it is still showing.
     */
    var deleteDialog : ActionDialog ?= null
    var titleView : TextView? = null
    var arrowView : View ?= null
    var backButton : IconFontTextView ?= null
    var moreButton : View ?= null
    /**
     * The last "more" menu dialog, held so onDestroy can dismiss it.
     */
    var dialogFragment : DialogFragment ?= null
    /**
     * Replaced each time the export state becomes Exporting, after the previous helper is
     * released.
     */
    var exportHelper : ExportHelper ?= null
    var tipDialog : FlashMinutesTipDialog ?= null
    /**
     * Set by the violation broadcast; while true, doDelete builds its parameters from the
     * "minutesId" argument alone. Reset in onDestroy.
     */
    var violated = false

    /**
     * Used only by exitTranslateFragment to load languages for the hosting activity.
     */
    var activityHelper: TranslatePanelController = TranslatePanelController()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener is added before the read, so a load that finishes later still reaches
        // onEngineStateChanged and fills flashMinutes.
        FlashMinutesEngine.holder.engine.addOnStateListener(this)
        flashMinutes = FlashMinutesEngine.holder.engine.flashMinutes
    }

    override fun onDestroy() {
        super.onDestroy()
        // State loss is allowed because onDestroy can run after the activity has saved its state.
        dialogFragment?.dismissAllowingStateLoss()
        dialogFragment = null
        exportHelper?.release()
        tipDialog?.dismissAllowingStateLoss()
        tipDialog = null

        FlashMinutesEngine.holder.engine.removeOnStateListener(this)
        // Goes through the engine's current minutes rather than the cached field to reach the
        // export service.
        FlashMinutesEngine.holder.engine.flashMinutes?.exportService?.clearExportStateChangeListener()
        deleteDialog?.dialog?.dismiss()
        flashMinutes?.infoService?.removeOnFlashMinutesInfoChangedListener(this)
        // Needs an attached context, and must use the same LocalBroadcastManager the receiver was
        // registered with in onViewCreated.
        context?.let { ctx -> permissionReceiver?.apply { LocalBroadcastManager.getInstance(ctx).unregisterReceiver(this) } }
        violated = false
    }

    override fun onEngineStateChanged(
        oldState: FlashMinutesState,
        newState: FlashMinutesState
    ) {
        // Only Loaded and Deleted refresh; other transitions are ignored. After Deleted, the
        // engine's minutes may be null, and refreshTitle then shows the default detail string.
        if (newState == FlashMinutesState.Loaded || newState == FlashMinutesState.Deleted) {
            flashMinutes = FlashMinutesEngine.holder.engine.flashMinutes
            flashMinutes?.infoService?.addOnFlashMinutesInfoChangedListener(this)
            refreshTitle()
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_flash_minutes_detail_title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(IdRes.title)
        // The arrow is made visible at creation; disableTitle hides it and showViews shows it
        // again.
        arrowView = (view.findViewById<View>(IdRes.arrow) as IconFontTextView).apply { visibility = View.VISIBLE }
        // The title from the "detail_title" argument shows until engine info replaces it.
        titleView?.setText(arguments?.getString("detail_title"))
        titleView?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clicks that arrive after the fragment is detached do nothing.
                if (!isAdded) {
                    return
                }
                activity?.apply {
                    // Sends this action as a local broadcast; this fragment's own receiver does
                    // not listen for it.
                    val intent = Intent("com.flash.minutes.show.attendinfo")
                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(intent)

                }
            }
        })
        backButton = view.findViewById(IdRes.back_button)
        moreButton = view.findViewById(IdRes.more_button)
        // Content descriptions for the two icon buttons are set only when the accessibility flag
        // is on.
        if (FlashMinutesFeatureFlags.isAccessibilityEnabled()) {
            backButton?.setContentDescription(ResourceUtils.getString(StringRes.at_back))
            moreButton?.setContentDescription(ResourceUtils.getString(StringRes.dt_flash_minutes_list_more_action))
        }
        backButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                activity?.onBackPressed()
            }
        })
        moreButton?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isAdded) {
                    return
                }
                // Menu items come from the current minutes' detail plugin; the configured defaults
                // are used when the minutes, the plugin or its option list is null.
                var itemOptions : ArrayList<FlashMinutesMoreOptionType>? =  FlashMinutesEngine.holder.engine.flashMinutes?.flashMinutesDetailPlugin?.moreOptions
                if (itemOptions == null) {
                    itemOptions = MoreMenuConfig.holder.config.defaultItems
                }
                // item ids: 0 share, 1 export, 2 rename, 3 filter speaker, 4 delete,
                // 5 translate, 6 withdraw translate, 7 filter speaker view
                val dialogFragment = FlashMinutesMoreMenu(context, fragmentManager)
                    .show(itemOptions, AdapterView.OnItemClickListener { _, _, _, id ->
                        if (id == 0L) {
                            doShare(flashMinutes)
                        } else if (id == 1L) {
                            showExportDialog()
                        } else if (id == 2L) {
                            showEditTitleDialog()
                        } else if (id == 3L) {
                            showSpeakerFilter()
                        } else if (id == 4L) {
                            doDelete(flashMinutes)
                        } else if (id == 5L) {
                            // Logs the translate click, then asks activityHelper to load languages
                            // for the hosting activity.
                            Analytics.trackEvent("clickTranslate")
                            exitTranslateFragment()
                        } else if (id == 6L) {
                            Analytics.trackEvent("clickWithdrawTranslate")
                            exitTranslate()
                        } else if (id == 7L) {
                            showSpeakerFilterPanel()
                        }
                    })
                // The local val shadows the field, so the qualified this@ reference stores the
                // shown menu in the field for onDestroy.
                dialogFragment.apply {
                    this@FlashMinutesDetailTitleFragment.dialogFragment = dialogFragment
                }

            }
        })
        // Runs after backButton is found, since it writes that view's text.
        setLeftIconText()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.flash.minutes.has.permission")
        intentFilter.addAction("com.flash.minutes.no.permission")
        intentFilter.addAction("com.flash.minutes.violation")
        // Each action string here must be identical, character for character, to the one compared
        // in onReceive, or the broadcast is filtered out or falls through every branch.
        intentFilter.addAction(" com.flash.minutes.show.filter.speaker.panel")
        // Unregisters any earlier receiver before the field is replaced, so a re-created view does
        // not leave the old receiver registered.
        context?.let { ctx -> permissionReceiver?.apply { LocalBroadcastManager.getInstance(ctx).unregisterReceiver(this) } }
        permissionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A broadcast with a null intent or action is ignored.
                val action = intent?.action ?: return
                if ("com.flash.minutes.has.permission" == action) {
                    showViews()
                } else if ("com.flash.minutes.no.permission" == action) {
                    hideViewsAndDisable()
                } else if ("com.flash.minutes.violation" == action) {
                    // A violation disables the title and sets violated, which changes how doDelete
                    // builds its parameters.
                    disableTitle()
                    violated = true
                } else if (" com.flash.minutes.show.filter.speaker.panel" == action) {
                    showSpeakerFilter()
                }
            }
        }
        context?.let { ctx -> permissionReceiver?.apply { LocalBroadcastManager.getInstance(ctx).registerReceiver(this, intentFilter) } }
        // Runs after moreButton is found; a later "has permission" broadcast makes the button
        // visible again through showViews.
        hideMoreButtonIfRequested()
    }

    fun hideMoreButtonIfRequested() {
        // Null only when there are no arguments; a missing key reads as false, so the button stays
        // visible.
        val shouldHide = arguments?.getBoolean("hide_more_button")
        if (shouldHide == true) {
            ViewUtils.setVisibility(moreButton, View.GONE)
        }
    }

    /**
     * Falls back to the default detail string when the minutes, info service, info or title is
     * null.
     */
    fun refreshTitle() {
        titleView?.apply {
            setText(flashMinutes?.infoService?.info?.title
                ?: ResourceUtils.getString(StringRes.dt_flash_minutes_detail))
        }
    }

    fun exitTranslateFragment(){
        activity?.let { activityHelper.loadLanguages(it) }
    }

    fun disableTitle() {
        // A disabled TextView does not deliver clicks, so the attendee-info broadcast stops while
        // the title is disabled.
        arrowView?.apply { visibility = View.GONE }
        titleView?.apply { isEnabled = false }
    }

    fun hideViewsAndDisable() {
        // Used for the no-permission state; showViews undoes both parts.
        moreButton?.apply { visibility = View.GONE }
        disableTitle()
    }

    fun setLeftIconText() {
        // Null only when there are no arguments; a missing key gives the default 0.
        val leftButtonRes = arguments?.getInt("bundle_key_left_icon", 0)
        // Null arguments clear the icon text, 0 leaves the layout's text unchanged, and any other
        // value is used as a string resource id, e.g. a nonzero id is shown through getString.
        if (leftButtonRes == null || leftButtonRes != 0) {
            backButton?.apply { text = if (leftButtonRes == null) null else getString(leftButtonRes) }
        }
    }

    fun showViews() {
        moreButton?.apply { visibility = View.VISIBLE }
        arrowView?.apply { visibility = View.VISIBLE }
        titleView?.apply { isEnabled = true }
        // Prefers the loaded info title and falls back to the "detail_title" argument, unlike
        // refreshTitle, which falls back to a string resource.
        titleView?.setText(flashMinutes?.infoService?.info?.title ?: arguments?.getString("detail_title"))
    }

    fun showEditTitleDialog() {
        // The early return also skips the click tracking at the end.
        if (!isAdded || !ActivityUtils.isActivityValid(activity)) {
            return
        }
        val activity = activity
        if (activity != null) {
            val builder = DtEditDialogFragment.Builder(activity, childFragmentManager)
            // The dialog is prefilled with the current title and limits input to 31 characters.
            builder.setInput(titleView?.text?.toString())
                .setHint(StringRes.dt_flash_minutes_input_title_hint)
                .setMaxLength(31)
                .setResultListener(object : IDtDialogResult<String> {
                    override fun onDataResult(data: String?) {
                        // data?.isEmpty() != false is true for both null and empty input, so
                        // neither is sent; input equal to the current title text is also dropped.
                        if (data?.isEmpty() != false || data == titleView?.text) {
                            return
                        }
                        // The view is not written here; the title view changes only through
                        // refreshTitle or showViews.
                        updateTitle(data)
                    }
                })
                .setNegativeButton(StringRes.dt_common_cancel, CancelClickListener)
                .setPositiveButton(StringRes.dt_common_sure, SureClickListener)
                .setTitle(StringRes.dt_common_rename)
                .build()
            builder.show()
        }
        // Tracked even when the activity is null and no dialog is shown.
        Analytics.trackEvent("clickEditTitle")
    }

    /**
     * Both button listeners have empty bodies; the entered text is handled by the result listener
     * set above.
     */
    object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }
    object SureClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    /**
     * Each value is null when the minutes or their unique info is missing; taskId and bizType are
     * turned into strings, while bizId is passed as is.
     */
    fun getTaskBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("taskId", flashMinutes?.uniqueInfo?.taskId?.toString())
        bundle.putString("bizType", flashMinutes?.uniqueInfo?.originBizType?.toString())
        bundle.putString("bizOrder", flashMinutes?.uniqueInfo?.bizId)
        return bundle
    }

    fun doDelete(minutes: IFlashMinutes?) {
        val taskId = minutes?.uniqueInfo?.taskId
        // Logged before the isAdded check, so ignored requests are logged too.
        AppLogger.d("FlashMinutesDetailTitleFragment", "doDelete: minutesTaskId = [" + taskId + "]")
        if (!isAdded) {
            return
        }
        // Violated: only the "minutesId" argument is passed, other fields null. Otherwise the
        // fields come from the minutes' unique info, or params is null when minutes is null.
        val params = if (violated) {
            TaskActionParams(arguments?.getString("minutesId"), null, null, null, null, null)
        } else if (minutes != null) {
            val uuid = minutes.uniqueInfo?.uuid
            val bizType = minutes.uniqueInfo?.originBizType
            val minutesTaskId = minutes.uniqueInfo?.taskId
            val creatorUid = minutes.uniqueInfo?.creatorUid
            val bizOrder = minutes.uniqueInfo?.bizId
            val isOffline = minutes.uniqueInfo?.isOfflineFlashMinutes
            TaskActionParams(uuid, bizType, minutesTaskId, creatorUid, bizOrder, isOffline)
        } else {
            null
        }
        deleteDialog = ActionDialog(
            activity,
            params,
            minutes?.infoService?.info?.title,
            Runnable {
                // getTaskBundle is evaluated when the callback runs and reads the cached
                // flashMinutes field, not the minutes parameter.
                FlashMinutesEventSender.sendDeleteEvent(getTaskBundle())
                activity?.finish()
            })
        deleteDialog?.apply { show() }
    }

    fun doShare(minutes: IFlashMinutes?) {
        AppLogger.d("FlashMinutesDetailTitleFragment", "doShare: minutesTaskId = [" + minutes?.uniqueInfo?.taskId + "]")
        // Returns after logging when there are no minutes to share.
        minutes ?: return
        val shareModel = FlashMinutesShareDialogFragment()
        // Uses the activity's fragment manager rather than this fragment's child manager.
        shareModel.showShareDialog(activity?.supportFragmentManager, "FlashMinutesDetailTitleFragment", minutes)
    }

    fun showExportDialog() {
        Analytics.trackEvent("clickExport")
        val exportFragment = FlashMinutesExportDocDialogFragment()
        exportFragment.show(childFragmentManager, "FlashMinutesExportDocDialogFragment")
        // Registering after each show is harmless, since only the first call creates and adds a
        // listener.
        registerExportListener()
    }

    fun showSpeakerFilter() {
        if (!isAdded || !ActivityUtils.isActivityValid(activity)) {
            return
        }
        // Shows the same speaker-filter dialog as showSpeakerFilterPanel, behind the same guard.
        FlashMinutesFliterSpeakerDialogFragment().show(childFragmentManager, "FlashMinutesFliterSpeakerDialogFragment")
    }

    fun showSpeakerFilterPanel() {
        if (!isAdded || !ActivityUtils.isActivityValid(activity)) {
            return
        }
        FlashMinutesFliterSpeakerDialogFragment().show(childFragmentManager, "FlashMinutesFliterSpeakerDialogFragment")
    }

    fun exitTranslate(): Unit? {
        // Returns null when the engine has no minutes or no translate service; otherwise it
        // requests the TranslateExit state.
        return FlashMinutesEngine.holder.engine.flashMinutes?.translateSertvice?.setTranslateState(FlashMinutesTranslateState.TranslateExit)
    }

    fun registerExportListener() {
        if (exportStateListener == null) {
            exportStateListener = object : OnExportStateChangeListener {
                override fun onStateChanged(
                    state: FlashMinutesExportState,
                    msg: String?
                ) {
                    // State changes that arrive after the fragment is detached or the activity is
                    // invalid are ignored.
                    if (!ActivityUtils.isActivityValid(activity) || !isAdded) {
                        return
                    }
                    // Any earlier tip is dismissed before each new state, so at most one tip is
                    // shown at a time.
                    tipDialog?.dismissAllowingStateLoss()
                    when (state) {
                        FlashMinutesExportState.Exporting -> {
                            showExportingTip()
                            // The previous helper is released before a new one starts, so only one
                            // helper is active per export.
                            exportHelper?.release()
                            exportHelper = ExportHelper()
                            exportHelper?.startExport()
                        }
                        FlashMinutesExportState.ExportSuccess -> {
                            tipDialog?.dismissAllowingStateLoss()
                            val engine = FlashMinutesEngine.holder.engine
                            val exportService = engine.flashMinutes?.exportService
                            // The URL may be null; it is passed to the web view as is.
                            val exportDocUrl = exportService?.exportDocUrl
                            val bundle = Bundle().apply {
                                putString("url", exportDocUrl)
                            }
                            LightAppRuntimeReverseInterface.getInterfaceImpl()
                                .navToCommonWebView(activity, bundle)
                        }
                        FlashMinutesExportState.ExportFail -> {
                            // A null or empty message falls back to the generic export-failure
                            // string.
                            DtToastTool.show(if (StringUtils.isEmpty(msg))
                                ResourceUtils.getString(StringRes.dt_flash_minutes_export_fail)
                            else
                                msg, Gravity.CENTER, 0, 0)
                        }
                        else -> {}
                    }
                }
            }.apply {
                val exportService = FlashMinutesEngine.holder.engine.flashMinutes?.exportService
                // this@apply is the new listener, added to the export service of the engine's
                // current minutes.
                exportService?.addExportStateChangeListener(this@apply)
            }
        }
    }

    fun showExportingTip() {
        val data = Bundle()
        // The tip is configured only through these arguments; its loading text is the "exporting"
        // string.
        data.putInt("key_dialog_type", 1)
        data.putBoolean("key_loading_close", false)
        data.putString("key_loading_text", ResourceUtils.getString(StringRes.dt_flash_minutes_exporting))
        // Stored in tipDialog so later export states and onDestroy can dismiss it.
        FlashMinutesTipDialog().apply { arguments = data }.also { tipDialog = it }
        tipDialog?.show(childFragmentManager, "FlashMinutesDetailTitleFragment")
    }

    fun updateTitle(newTitle: String?) {
        flashMinutes?.infoService?.updateTitle(newTitle, object :
            LoadCallback<MinutesLastModifiedResponseModel>() {
            override fun onLoadSuccess(model: MinutesLastModifiedResponseModel?) {
                // Only status code 200 counts as success; any other code shows no toast and
                // reports nothing.
                if (model?.statusCode == 200) {
                    // The success toast is centered and shifted by 60dp converted to pixels.
                    DtToastTool.show(ResourceUtils.getString(StringRes.dt_flash_minutes_rename_success), Gravity.CENTER, 0, ActivityUtils.dpToPx(activity, 60f))
                    flashMinutes?.uniqueInfo?.let {
                        it.isOfflineFlashMinutes
                        // Sends the update event with the current task bundle whenever unique info
                        // is present.
                        FlashMinutesEventSender.sendUpdateEvent(getTaskBundle())
                    }
                    FlashMinutesStatistics.report(FuntionType.RENAME.name, true)
                }
            }

            override fun onException(code: String?, reason: String?, e: Throwable?) {
                // A failure is logged, its code is reported, and a failed rename is recorded along
                // with the minutes' uuid.
                Logger.e("FlashMinutesDetailTitleFragment", "updateTitle code: $code, reason: $reason")
                ErrorReporter.report(code)
                FlashMinutesStatistics.report(FuntionType.RENAME.name, false, code, flashMinutes?.uniqueInfo?.uuid)
            }
        })
    }

    /**
     * Any info change, including a successful rename, redraws the title through refreshTitle.
     */
    override fun onFlashMinutesInfoChanged(minutesInfo: IFlashMinutesInfo?) {
        refreshTitle()
    }
}
