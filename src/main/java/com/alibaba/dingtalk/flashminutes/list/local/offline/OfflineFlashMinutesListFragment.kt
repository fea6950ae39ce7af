/*
 * Manages the full offline recording list. It switches between a list mode (recycler, create bar,
 * title) and an inflated empty view that explains the feature. Both modes send create clicks
 * through onCreateButtonClicked. That method checks the entry gate and org membership before
 * createFlashMinutes, which checks edit rights and asks the record server whether a recording is
 * running. If none is, handleQueryResult runs a precheck and then either warns with the current
 * recorder's name or creates the record. initViews binds the shared view fields, so calls before
 * it act on nulls and do nothing.
 */
package com.alibaba.dingtalk.flashminutes.list.local.offline

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2
import com.alibaba.dingtalk.flashminutes.offline.IFlashMinutesQueryRecord
import com.alibaba.dingtalk.flashminutes.offline.server.IOfflineFlashMinutesRecordServerService
import unnamed.AvsdkVideoDrawables
import unnamed.StringRes2
import unnamed.FloatWindowFeatureFlags
import unnamed.LayoutRes3
import unnamed.FlashMinutesAnalytics
import unnamed.FlashMinutesFeatureFlags
import unnamed.IdRes3
import unnamed.ColorRes3
import unnamed.Logger7
import unnamed.FlashMinutesManager
import unnamed.OfflineFlashMinutesManager
import unnamed.RecordEntryChecker
import com.alibaba.android.dingtalk.userbase.ContactInterface

open class OfflineFlashMinutesListFragment : OfflineFlashMinutesBaseListFragment() {
    /**
     * This is the list-mode create button only. The empty view inflates its own button, which is
     * labelled and styled separately.
     */
    var createRecordText: TextView? = null
    /**
     * The container for the empty state. showEmptyView replaces its children on every call.
     */
    var emptyLayout: FrameLayout? = null
    var createRecordLayout: FrameLayout? = null
    override fun showListView(list: List<FlashTaskDetailV2>) {
        recyclerView?.visibility = View.VISIBLE
        createRecordLayout?.visibility = View.VISIBLE
        // Restores the title bar, which the dialog subclass hides in its setEmptyBackground.
        rootView.findViewById<ConstraintLayout>(IdRes3.title_layout)?.visibility = View.VISIBLE
        emptyLayout?.visibility = View.GONE
        updateDetails(list)
        // After binding, the flag chooses between querying running recordings and cleaning up the
        // local records (finished ones removed, pending ones uploaded).
        if (FlashMinutesFeatureFlags.isEnabled()) {
            OfflineFlashMinutesManager.queryRecordingMinutes2(this)
        } else {
            cleanupOfflineFiles()
        }
    }
    /**
     * When creation is disabled, the toast shows only if hasOrgUser() is true. Otherwise the flag
     * handler runs and a line is logged.
     */
    fun onCreateButtonClicked() {
        // The order matters: when creation is enabled, the org check is skipped entirely.
        if (isCreateEnabled()) {
            createFlashMinutes()
        } else if (hasOrgUser()) {
            DtToastTool.showToast(getString(StringRes2.dt_flash_minutes_disable_create), Toast.LENGTH_SHORT)
        } else {
            FloatWindowFeatureFlags.onNoOrgUser()
            Logger7.log("OfflineFlashMinutesBaseListFragment", "no org user,can not create flashminutes")
        }
    }
    fun createFlashMinutes() {
        // Tracking runs before the permission check, so clicks refused for lack of rights are
        // counted too.
        FlashMinutesAnalytics.trackCreate(bizType)
        val hasPermission= checkUtils.checkEditAuth(OfflineFlashMinutesBizType.fromValue(bizType), userRole)
        // Without edit rights the attempt only logs. The user gets no toast.
        if (!hasPermission) {
            val tag= "OfflineFlashMinutesBaseListFragment"
            Logger7.log(tag, "[createFlashMinutes]: no rights create record")
            return
        }
        // Null fields stay null in this map. Only the copy sent to the record server has them
        // turned into empty strings, while handleQueryResult receives the original map with its
        // nulls.
        val params= mapOf(
            "bizOrder" to bizOrder,
            "bizType" to bizType?.toString(),
            "title" to bizTitle,
            "corpId" to corpId,
        )
        // Only creates a record when no recording is running yet.
        val queryRecord= object : IFlashMinutesQueryRecord {
            override fun notExist() {
                handleQueryResult(params)
            }
        }
        // Without an attached activity the query is never sent, and the click ends here.
        activity?.let { theActivity ->
            val service: IOfflineFlashMinutesRecordServerService = FlashMinutesManager.getRecordServerService()
            service.queryRecordingFlashMinutes(theActivity, params.mapValues { it.value.orEmpty() }, queryRecord)
        }
    }
    fun handleQueryResult(params: Map<String, String?>?) {
        // The map built in createFlashMinutes always has four keys, so this guard only stops
        // callers that pass null or an empty map.
        if (params.isNullOrEmpty()) {
            val tag= "OfflineFlashMinutesBaseListFragment"
            Logger7.log(tag, "flashMinutesQueryRecordNotExist : params null")
            return
        }
        val listener= object : ApiEventListener<FlashTaskDetailV2?> {
            override fun onProgress(data: Any?, progress: Int) {
                // Progress is not shown.
            }
            // Failures are only logged, so the user sees no message.
            override fun onException(code: String?, reason: String?) {
                val tag= "OfflineFlashMinutesBaseListFragment"
                Logger7.log(tag, "[createFlashMinutes]: code: " + code + ", reason: " + reason)
            }
            override fun onDataReceived(v: FlashTaskDetailV2?) {
                // A running task means someone else is already recording.
                if (v != null) {
                    var warning= getString(StringRes2.dt_flash_minutes_recording_others)
                    val userName= v.flashUserInfo?.name
                    // The string is used as a format pattern for the recorder's name. If
                    // flashUserInfo or its name is null, the formatting prints "null" in its
                    // place.
                    warning = warning.format(userName)
                    DtToastTool.showToast(warning, Toast.LENGTH_SHORT)
                } else {
                    val tag= "OfflineFlashMinutesBaseListFragment"
                    Logger7.log(tag, "[createFlashMinutes]: create record")
                    // With no context, for example after the fragment detaches, no record is
                    // created and nothing is shown.
                    getContext()?.let { theContext ->
                        val flashMinutesInterface= FlashMinutesInterface.getInstance()
                        // The params passed here are the unconverted map, so absent fields reach
                        // createRecord as null rather than empty strings.
                        flashMinutesInterface.createRecord(theContext, params)
                    }
                }
            }
        }
        // The server-side precheck is keyed by bizType and bizOrder. Its answer arrives in
        // onDataReceived above.
        checkUtils.preCheckCreateFlashMeetingRecord(bizType, bizOrder, listener)
    }
    /**
     * The button is a parameter because the list-mode and empty-view buttons are separate views
     * that need the same styling.
     */
    fun updateCreateButtonStyle(createRecordText: TextView?) {
        // An enabled button gets the enable shape and white1 text. A disabled one gets the disable
        // shape and white2 text, but stays clickable so onCreateButtonClicked can explain why.
        if (isCreateEnabled()) {
            createRecordText?.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_create_record_btn_enable_shape)
            getContext()?.resources?.let { theResources ->
                createRecordText?.setTextColor(theResources.getColor(ColorRes3.ui_common_white1_color))
            }
        } else {
            createRecordText?.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_create_record_btn_disable_shape)
            getContext()?.resources?.let { theResources ->
                createRecordText?.setTextColor(theResources.getColor(ColorRes3.ui_common_white2_color))
            }
        }
    }
    override fun initViews() {
        super.initViews()
        emptyLayout = rootView.findViewById<FrameLayout>(IdRes3.empty_layout)
        createRecordText = rootView.findViewById<TextView>(IdRes3.tv_create_record)
        createRecordLayout = rootView.findViewById<FrameLayout>(IdRes3.create_record_layout)
        // Both this button and the empty view's layout lead to the same gated handler.
        createRecordText?.setOnClickListener {
            onCreateButtonClicked()
        }
        // Both calls use the same enable check, so the label and style reflect the gate state at
        // setup time.
        showCreateLimitText(createRecordText)
        updateCreateButtonStyle(createRecordText)
    }
    override fun showEmptyView() {
        // A fresh view is inflated on each call without a parent. After removeAllViews it is added
        // to emptyLayout, so repeated calls never stack copies.
        val emptyLayout= LayoutInflater.from(getContext()).inflate(LayoutRes3.flash_minutes_offline_list_empty_layout, null, false)
        val tv1= emptyLayout.findViewById<TextView>(IdRes3.tv_1)
        // Each line is a leading space, then the shared note string, then its topic string.
        tv1.text = " " + resources.getString(StringRes2.dt_flash_minutes_note) + resources.getString(StringRes2.dt_flash_minutes_support_language)
        val tv2= emptyLayout.findViewById<TextView>(IdRes3.tv_2)
        tv2.text = " " + resources.getString(StringRes2.dt_flash_minutes_note) + resources.getString(StringRes2.dt_flash_minutes_suitable_scene)
        val tv3= emptyLayout.findViewById<TextView>(IdRes3.tv_3)
        tv3.text = " " + resources.getString(StringRes2.dt_flash_minutes_note) + resources.getString(StringRes2.dt_flash_minutes_precautions)
        this.emptyLayout?.removeAllViews()
        this.emptyLayout?.addView(emptyLayout)
        this.emptyLayout?.visibility = View.VISIBLE
        // This runs after the content is added and shown, so subclasses can adjust a visible empty
        // state.
        setEmptyBackground()
        val createFlashMinutesLayout= emptyLayout.findViewById<View>(IdRes3.create_flash_minutes_layout)
        val createText= emptyLayout.findViewById<TextView>(IdRes3.tv_create_record)
        // Here the click is set on the surrounding layout; the inner text view only gets its label
        // and style.
        createFlashMinutesLayout?.setOnClickListener {
            onCreateButtonClicked()
        }
        showCreateLimitText(createText)
        updateCreateButtonStyle(createText)
        // Hides list mode so only the empty state shows. showListView reverses this.
        recyclerView?.visibility = View.GONE
        createRecordLayout?.visibility = View.GONE
    }
    fun showCreateLimitText(createText: TextView?) {
        createText?.text = getString(StringRes2.dt_flash_minutes_create_limit)
    }
    /**
     * Open so the dialog subclass can swap the drawable and hide the title bar.
     */
    open fun setEmptyBackground() {
        emptyLayout?.setBackgroundResource(AvsdkVideoDrawables.flash_minutes_offline_list_empty_bg)
    }
    override fun getLayoutId(): Int {
        return LayoutRes3.flash_meeting_minutes_list_layout
    }

    /** Whether a new recording may be created here: the same gate as the portal's create button. */
    fun isCreateEnabled(): Boolean = RecordEntryChecker.isEnabled()

    /** Whether the signed-in user belongs to an organization. */
    fun hasOrgUser(): Boolean = ContactInterface.getInterfaceImpl().isOrgUser(context)
}
