/*
 * Lets the user choose whether an exported minutes document separates speakers and includes
 * timestamps, then sends the export request and records the outcome as an export state on the
 * engine's export service. onViewCreated binds the views, a one-time tip and two checkbox toggles
 * that flip speakerEnabled and timestampEnabled. The export button calls triggerExport, which
 * resets the state to Default, builds a MinutesExportRequestModel from engine data and the
 * toggles, and posts it. The callback routes to onExportSuccess or onExportError, which set
 * Exporting or ExportFail with a message and then dismiss the parent
 * FlashMinutesExportDocDialogFragment.
 */
package com.alibaba.dingtalk.flashminutes.detail.export

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.export.FlashMinutesExportState
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesExportRequestModel
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.FlashMinutesAnalytics
import unnamed.AppLogger5
import unnamed.ActivityUtils
import unnamed.ColorRes3
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesStatistics
import unnamed.IdRes3
import unnamed.KeyValueStore
import unnamed.LayoutRes3
import unnamed.LoadCallback
import unnamed.StringRes2
import unnamed.StringUtils4

class FlashMinutesExportDocFragment : DingtalkBaseFragment() {
    /**
     * Both flags start true to match the filled blue checkboxes drawn in onViewCreated, and they
     * are read only when triggerExport builds the request.
     */
    private var speakerEnabled = true // 默认区分发言人
    private var timestampEnabled = true // 默认时间戳

    private var exportTipLayout: RelativeLayout? = null // 提示
    private var cancelText: TextView? = null // 取消
    private var exportText: TextView? = null // 导出

    private var ownerLayout: LinearLayout? = null // 区分发言人
    private var timeLayout: LinearLayout? = null // 时间戳

    private var ownerIcon: IconFontTextView? = null
    private var timeIcon: IconFontTextView? = null
    private var cancelIcon: IconFontTextView? = null

    override fun getLayoutId(): Int {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-1084313332")) {
            return ipChange!!.`ipc$dispatch`("-1084313332", arrayOf(this)) as Int
        }
        return LayoutRes3.flash_minutes_export_doc_select_layout
    }

    /**
     * Every listener set here reads the fields at click time, so whatever toggle state holds when
     * export is tapped is what gets sent.
     */
    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "1794119090")) {
            ipChange!!.`ipc$dispatch`("1794119090", arrayOf(this, view, savedInstanceState))
            return
        }
        super.onViewCreated(view, savedInstanceState)
        ownerLayout = view.findViewById(IdRes3.owner_layout)
        timeLayout = view.findViewById(IdRes3.time_layout)

        ownerIcon = view.findViewById(IdRes3.icon_owner)
        timeIcon = view.findViewById(IdRes3.icon_time)
        cancelIcon = view.findViewById(IdRes3.icon_cancel)

        exportTipLayout = view.findViewById(IdRes3.export_tip_layout)
        cancelText = view.findViewById(IdRes3.tv_cancel)
        exportText = view.findViewById(IdRes3.tv_export)

        cancelText?.run {
            setOnClickListener {
                (parentFragment as FlashMinutesExportDocDialogFragment).dismissAllowingStateLoss()
            }
        }

        exportText?.run {
            setOnClickListener {
                triggerExport()
            }
        }

        // The tip shows only while the stored value equals 0. Tapping cancelIcon stores 1, so
        // later openings keep it hidden.
        if (KeyValueStore.getInt(KEY_READ_EXPORT_TIP) == 0) {
            exportTipLayout?.visibility = View.VISIBLE
        } else {
            exportTipLayout?.visibility = View.GONE
        }

        cancelIcon?.run {
            setOnClickListener {
                KeyValueStore.putInt(KEY_READ_EXPORT_TIP, 1)
                exportTipLayout?.visibility = View.GONE
            }
        }

        // These initial glyphs and colors mirror the true starting values of both flags, so a
        // change to either default must be made here too.
        timeIcon?.text = getString(StringRes2.icon_checkbox_fill)
        ownerIcon?.text = getString(StringRes2.icon_checkbox_fill)

        ownerIcon?.setTextColor(resources.getColor(ColorRes3.ui_common_blue1_color))
        timeIcon?.setTextColor(resources.getColor(ColorRes3.ui_common_blue1_color))

        ownerLayout?.setOnClickListener {
            // The flag flips first and the icon is then redrawn from it: true shows the filled
            // glyph in blue, false shows the empty glyph in the disabled color.
            speakerEnabled = !speakerEnabled
            if (speakerEnabled) {
                ownerIcon?.text = getString(StringRes2.icon_checkbox_fill)
                ownerIcon?.setTextColor(resources.getColor(ColorRes3.ui_common_blue1_color))
            } else {
                ownerIcon?.text = getString(StringRes2.icon_checkbox)
                ownerIcon?.setTextColor(resources.getColor(ColorRes3.ui_common_action_icon_disable_color))
            }
        }
        // Same flip-then-redraw rule as the speaker toggle, applied to timestampEnabled and
        // timeIcon.
        timeLayout?.setOnClickListener {
            timestampEnabled = !timestampEnabled
            if (timestampEnabled) {
                timeIcon?.text = getString(StringRes2.icon_checkbox_fill)
                timeIcon?.setTextColor(resources.getColor(ColorRes3.ui_common_blue1_color))
            } else {
                timeIcon?.text = getString(StringRes2.icon_checkbox)
                timeIcon?.setTextColor(resources.getColor(ColorRes3.ui_common_action_icon_disable_color))
            }
        }
    }

    /**
     * The request runs asynchronously, and the dialog stays open until one of the callbacks
     * dismisses it.
     */
    private fun triggerExport() {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-2075670409")) {
            ipChange!!.`ipc$dispatch`("-2075670409", arrayOf(this))
            return
        }
        FlashMinutesAnalytics.track("clickExportConfirm")
        val holder = FlashMinutesEngine
        // Resetting to Default clears any earlier result state and message before the new request
        // starts.
        holder.engine.flashMinutes?.exportService
            ?.setExportState(FlashMinutesExportState.Default, null)
        val exportRequest = MinutesExportRequestModel()
        // Engine data is read through safe calls, so a missing flashMinutes leaves taskId, creator
        // and the languages null instead of stopping the export.
        exportRequest.taskId = holder.engine.flashMinutes?.uniqueInfo
            ?.taskId
        val userInfo = UserEngineInterface.getInterfaceImpl()
        exportRequest.operatorUid = userInfo.getCurrentUid().toString()
        exportRequest.speaker = speakerEnabled
        exportRequest.timestamp = timestampEnabled
        exportRequest.creator = holder.engine.flashMinutes?.uniqueInfo
            ?.getCreatorUid()
        exportRequest.sourceLang = holder.engine.flashMinutes?.getTranslateSertvice()
            ?.getSourceLang()
        // targetLang takes the langKey of the translate service's current language, while
        // sourceLang comes from the same service's source language.
        exportRequest.targetLang = holder.engine.flashMinutes?.getTranslateSertvice()
            ?.getCurrentLanguage()
            ?.langKey
        exportRequest.version = 1
        FlashMinutesApi().exportToDingDoc(exportRequest, object :LoadCallback<MinutesCommonResponseModel?>() {
            override fun onLoadSuccess(minutesCommonResponseModel:MinutesCommonResponseModel?) {
                val ipChange = `$ipChange`
                if (AndroidInstantRuntime.support(ipChange, "1124944699")) {
                    ipChange!!.`ipc$dispatch`("1124944699", arrayOf(this,
                        minutesCommonResponseModel))
                    return
                }
                // The statistic is reported as a success whenever this callback runs, whatever
                // statusCode onExportSuccess finds.
                onExportSuccess(minutesCommonResponseModel)
                FlashMinutesStatistics.reportResult(FuntionType.EXPORT_TO_DOC.name, true)
            }

            override fun onException(code:String?, reason:String?, e:Throwable?) {
                val ipChange = `$ipChange`
                if (AndroidInstantRuntime.support(ipChange, "-2002912823")) {
                    ipChange!!.`ipc$dispatch`("-2002912823", arrayOf(this, code, reason, e))
                    return
                }
                onExportError(code, reason, e)
                // Codes 14000092 and 303 still get a hint in onExportError but are left out of the
                // failure statistic. Any other code, including null, is reported along with the
                // taskId.
                if (code != "14000092"
                    && code != "303") {
                    FlashMinutesStatistics
                        .reportResult(FuntionType.EXPORT_TO_DOC.name, false, code,
                            exportRequest.taskId?.toString())
                }
            }
        })
    }

    /**
     * Every failure is logged, but nothing else happens when the fragment is detached or its
     * activity is invalid, because getString and the parent dismissal both need an attached
     * fragment.
     */
    private fun onExportError(code:String?, reason:String?, e:Throwable?) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-1845030957")) {
            ipChange!!.`ipc$dispatch`("-1845030957", arrayOf(this, code, reason, e))
            return
        }
        AppLogger5.log(TAG,
            "onException: code = [$code], reason = [$reason], cause = [$e]")
        if (!isAdded || !ActivityUtils.isActivityValid(activity)) {
            return
        }
        lateinit var hintMessage:String
        // Each branch assigns hintMessage, so the lateinit is always set. For example, code
        // 14000011 yields the no-edit-permission text, while null or any unlisted code falls to
        // the generic request-fail text.
        when (code) {
            "14000011" -> {
                hintMessage = getString(StringRes2.dt_flash_minutes_no_edit_permission)
            }
            "14000092" -> {
                hintMessage = getString(StringRes2.dt_flash_minutes_data_prepare)
            }
            "504" -> {
                hintMessage = getString(StringRes2.dt_flash_minutes_detail_delete_tip)
            }
            "303" -> {
                hintMessage = getString(StringRes2.dt_flash_minutes_not_support_no_org_to_export)
            }
            else -> {
                hintMessage = getString(StringRes2.dt_flash_minutes_request_fail)
            }
        }
        val flashMinutes = FlashMinutesEngine
            .engine
            .flashMinutes
        // The hint is handed to the export service along with ExportFail rather than shown here,
        // because this fragment's dialog is dismissed on the next line.
        flashMinutes?.exportService
            ?.setExportState(FlashMinutesExportState.ExportFail, hintMessage)
        (parentFragment as FlashMinutesExportDocDialogFragment).dismissAllowingStateLoss()
    }

    /**
     * Reached when the call itself succeeds, with statusCode deciding the result. 200 sets
     * Exporting, and 505 sets ExportFail with the exporting message. Anything else, including a
     * null model, sets ExportFail with the server message. If the fragment is no longer valid, it
     * returns without changing state or dismissing.
     */
    private fun onExportSuccess(minutesCommonResponseModel:MinutesCommonResponseModel?) {
        val ipChange = `$ipChange`
        if (AndroidInstantRuntime.support(ipChange, "-625120901")) {
            ipChange!!.`ipc$dispatch`("-625120901", arrayOf(this, minutesCommonResponseModel))
            return
        }
        if (!ActivityUtils.isFragmentValid(this)) {
            return
        }
        val code = minutesCommonResponseModel?.statusCode
        if (null != code && code == 200) {
            FlashMinutesEngine
                .engine
                .flashMinutes
                ?.exportService
                ?.setExportState(FlashMinutesExportState.Exporting, null)
        } else if (null != code && code == 505) {
            FlashMinutesEngine
                .engine
                .flashMinutes
                ?.exportService
                ?.setExportState(FlashMinutesExportState.ExportFail,
                    getString(StringRes2.dt_flash_minutes_exporting_msg))
        } else {
            // The server's message is preferred, and the generic export-fail text is used only
            // when StringUtils4.isEmpty judges that message empty.
            if (StringUtils4.isEmpty(minutesCommonResponseModel?.message)) {
                FlashMinutesEngine
                    .engine
                    .flashMinutes
                    ?.exportService
                    ?.setExportState(FlashMinutesExportState.ExportFail,
                        getString(StringRes2.dt_flash_minutes_export_fail))
            } else {
                FlashMinutesEngine
                    .engine
                    .flashMinutes
                    ?.exportService
                    ?.setExportState(FlashMinutesExportState.ExportFail,
                        minutesCommonResponseModel?.message)
            }
        }
        (parentFragment as FlashMinutesExportDocDialogFragment).dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "FlashMinutesExportDocFragment"
        /**
         * Key for the stored tip flag, where 0 shows the tip and 1 is written once the user closes
         * it.
         */
        private const val KEY_READ_EXPORT_TIP = "key_read_export_tip"

        @Transient
        private var `$ipChange`:IpChange? = null
    }
}
