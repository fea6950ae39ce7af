/*
 * Drives a minutes detail screen by asking the shared engine singleton to load one minutes record
 * and mapping the engine's state changes onto view calls. It also sends network requests whose
 * callbacks report back through the view, dialogs or toasts: applying for permission, ending the
 * task, saving out of temporary storage, listing permission users and searching paragraphs.
 * loadDetail must run first. It registers the listener, stores the id and timestamp that destroy
 * later hands back to unloadFlashMinutes, and keeps the params that handleEndMinutes reuses to
 * reload. Most requests read their identifiers from the engine's currently loaded minutes. A
 * failed save can continue through checkSavePermission and checkUserAdmin, which explain the
 * failure in a dialog.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import com.alibaba.android.dingtalkbase.widgets.dialog.DDBigTextDialog
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminRequest
import com.alibaba.dingtalk.flashminutes.idl.model.CheckUserAdminResponse
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndRequest
import com.alibaba.dingtalk.flashminutes.idl.model.FlashMinutesEndResponse
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResUserResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MoveOutTempStorageRequest
import com.alibaba.dingtalk.launcherbase.MainModuleInterface
import unnamed.ActivityUtils
import unnamed.ErrorCodeReporter
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesLog
import unnamed.FlashMinutesPluginManager
import unnamed.FlashMinutesStrings
import unnamed.LoadCallback
import unnamed.LogUtils
import unnamed.ResourceUtils
import unnamed.StringUtils

/**
 * V must be both an activity and the detail view, so the same object serves as the context for
 * strings and dialogs and as the target of the view callbacks.
 */
internal class FlashMinutesDetailPresenter<V>(private val mView: V) :DingtalkBaseActivity(),FlashMinutesEngine.OnEngineStateChangeListener where V : DingtalkBaseActivity, V : FlashMinutesDetailView {
    /**
     * Set only when loadDetail passes its id check; destroy treats a non-null value as the sign
     * that a load was started and needs unloading.
     */
    private var currentId: String? = null
    /**
     * The same timestamp is passed to loadFlashMinutes and later to unloadFlashMinutes, so the
     * unload refers to that specific load.
     */
    private var loadTimestamp = 0L
    private var textDialog: DDBigTextDialog? = null
    /**
     * Kept so handleEndMinutes can call loadDetail again with identical arguments after the task
     * ends.
     */
    private var params: FlashMinutesDetailParams? = null
    /**
     * Only status 200 counts as success. Any other status, including a null response, is logged
     * and toasts the server message, falling back to the generic failure text when that message is
     * empty.
     */
    fun sendPermissionApply(request:MinutesEamPermissionModel?){
        FlashMinutesApi().applyPermission(request,object :LoadCallback<MinutesCommonResponseModel>(){
            override fun onLoadSuccess(response: MinutesCommonResponseModel?) {
                if (response?.statusCode == 200) {
                    mView.showAlreadyNoticeToast()
                } else {
                    FlashMinutesLog.log(TAG, "applyPermission: code = ${response?.statusCode}, reason = ${response?.message}")
                    if (StringUtils.isEmpty(response?.message)) {
                        ActivityUtils.showToast(mView.getString(FlashMinutesStrings.dt_flash_minutes_request_fail))
                    } else {
                        ActivityUtils.showToast(response?.message)
                    }
                }
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                LogUtils.error(TAG, "onException: code = [$code], reason = [$reason], cause = [$cause]")
                ActivityUtils.showToast(mView.getString(FlashMinutesStrings.dt_flash_minutes_request_fail))
            }

        })
    }


    override fun destroy() {

        // The state listener is always removed. The rest of the cleanup runs only after a load
        // got past the id check; otherwise the engine load and the dialog fields stay untouched.
        FlashMinutesEngine.Holder.engine.removeOnStateListener(this@FlashMinutesDetailPresenter)
        currentId?.let {
            FlashMinutesEngine.Holder.engine.apply {
                unloadFlashMinutes(it, loadTimestamp)
            }

            textDialog?.dismiss()
            textDialog = null
            params = null
        }
    }

    // Returns the admin nickname known when called; the request itself completes asynchronously.
    fun checkUserAdmin(orgId: Long?,content:String?):String?{
        // A null org id ends early with null, which callers can tell apart from the string
        // returned on the normal path.
        if (orgId == null) {
            FlashMinutesLog.log(TAG, "[checkUserAdmin] orgId invalid")
            return null
        }
        // Written by the callback below only when the server says the user is not an admin; for
        // admins, a null response or a null flag it stays empty, which selects the has-permission
        // dialog.
        var adminNickName = ""
        val checkUserAdminRequest = CheckUserAdminRequest()
        // Read once before the request, so the dialog uses the org name of whatever minutes is
        // loaded at call time, even if the engine changes before the response arrives.
        val orgName = FlashMinutesEngine.Holder.engine.flashMinutes?.uniqueInfo?.orgName
        checkUserAdminRequest.orgId = orgId
        FlashMinutesApi().checkUserAdmin(checkUserAdminRequest, object :LoadCallback<CheckUserAdminResponse>(){
            override fun onLoadSuccess(response: CheckUserAdminResponse?) {
                // Compared with false because isAdmin is nullable; a null flag is treated like an
                // admin and leaves the name empty.
                if (response?.isAdmin == false) {
                    adminNickName = response.adminNickName ?:""
                }
                val activity = mView
                val builder = DtAlertDialogFragment.Builder(activity, activity.supportFragmentManager)
                    .apply {
                        // No admin name means the user may manage storage, so the dialog offers an
                        // acknowledge button plus a positive button that opens a storage deep
                        // link, and formats the message with org name and content.
                        if (adminNickName.isEmpty()) {
                            setNegativeText(mView.getString(FlashMinutesStrings.dt_flash_minutes_i_know))
                            setPositiveButton(
                                mView.getString(FlashMinutesStrings.dt_flash_minutes_to_expand),
                                DialogInterface.OnClickListener { dialog, which ->
                                    MainModuleInterface.getInstance().openDeepLink(mView, Uri.parse("https://oa.storage.example/enterprise-storage.htm#/"), null)
                                }
                            )
                            val dialogContent = mView.getString(FlashMinutesStrings.dt_flash_minutes_to_save_fail_has_permission)
                            setMessage(String.format(dialogContent, orgName, content))
                        } else {
                            // With an admin name the user cannot act alone, so only an acknowledge
                            // button is shown and the admin's nickname is the third format
                            // argument.
                            setPositiveText(mView.getString(FlashMinutesStrings.dt_flash_minutes_i_know))
                            val dialogContent =
                                mView.getString(FlashMinutesStrings.dt_flash_minutes_to_save_fail_no_permission)
                            setMessage(String.format(dialogContent, orgName,content, adminNickName))
                         }
                    }
                builder.setTitle(ResourceUtils.getString(FlashMinutesStrings.dt_flash_minutes_to_save_fail))
                if (!builder.isShowing()) {
                    builder.show()
            }
            }

            // Failures are only logged; no dialog or toast is shown.
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                FlashMinutesLog.log(TAG, "[checkUserAdmin] onException")
            }


        })
        return adminNickName


    }
    /**
     * params and the listener are set before the id check, so an early return still leaves the
     * listener registered while currentId keeps its earlier value.
     */
    fun loadDetail(item: FlashMinutesDetailParams?) {
            params = item
            FlashMinutesPluginManager.register()
            FlashMinutesEngine.Holder.engine.apply {
                addOnStateListener(this@FlashMinutesDetailPresenter)
                val minutesId = item?.minutesId
                val taskId = item?.taskId
                val from = item?.from
                if (minutesId.isNullOrEmpty() && taskId.isNullOrEmpty()) {
                    LogUtils.error(TAG, "onCreate: no minutesId")
                    return
                }
                // minutesId takes priority when present; the elvis operator skips only null, so a
                // non-null minutesId is chosen even when taskId is also set.
                currentId = minutesId ?: taskId
                val curTimeStamp = ActivityUtils.currentTimestamp()
                loadTimestamp = curTimeStamp
                // Results arrive later through onEngineStateChanged, which this presenter
                // registered for just above.
                loadFlashMinutes(minutesId, taskId, from, curTimeStamp)
            }
    }
    /**
     * Stops if the activity is no longer alive, since the result path builds a dialog on it; a
     * missing org id is left for checkUserAdmin to log.
     */
    private fun checkSavePermission(content: String?) {
            if (!ActivityUtils.isActivityAlive(mView)) {
                return
            }
            val flashMinutes = FlashMinutesEngine.Holder.engine.flashMinutes
            val uniqueInfo = flashMinutes?.uniqueInfo
            val orgId = uniqueInfo?.orgId
            // The returned nickname is ignored here; the dialog shown inside the callback carries
            // the outcome.
            checkUserAdmin(orgId, content)
    }
    fun handleEndMinutes() {
        // Needs a loaded minutes with a task id; otherwise the request is never sent.
        val taskId = FlashMinutesEngine.Holder.engine.flashMinutes?.uniqueInfo?.taskId
        if (taskId == null) {
            FlashMinutesLog.log(TAG, "taskid value invalid")
            return
        }
        FlashMinutesApi().endMinutes(
            FlashMinutesEndRequest().apply {
                taskIdList = arrayListOf(taskId)
            },
            object : LoadCallback<FlashMinutesEndResponse?>() {
                override fun onLoadSuccess(response: FlashMinutesEndResponse?) {
                    FlashMinutesLog.log(TAG, "endMinutes success")
                    // Reloads with the params stored by the last loadDetail, then sends a local
                    // broadcast so listeners for that action can refresh their lists.
                    loadDetail(params)
                    LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).sendBroadcast(Intent("com.flash.minutes.updata.list"))
                }
                override fun onException(code: String?, reason: String?, cause: Throwable?) {
                    FlashMinutesLog.log(TAG, "endMinutes failed, code: $code , reason:$reason")
                    ActivityUtils.showToastRes(FlashMinutesStrings.dt_flash_minutes_request_fail)

                }
            })
    }
    fun saveMinutes(){
        val request = MoveOutTempStorageRequest().apply {
            // The uuid is null when no minutes is loaded; the request is sent either way.
            uuid = FlashMinutesEngine.Holder.engine.flashMinutes?.uniqueInfo?.uuid
        }
        FlashMinutesApi().moveOutTempStorage(request,object :LoadCallback<Void>(){
            override fun onLoadSuccess(response: Void?) {
                    DtToastTool.show(mView.getString(FlashMinutesStrings.dt_flash_minutes_to_save_success), Toast.LENGTH_SHORT)
                    // On success the view hides its storage-expired state.
                    mView.hideStorageExpired()
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                FlashMinutesLog.log(TAG, "[moveOutTempStorage] code= $code, reason= $reason")
                if (code != null) {
                    // Two codes lead to the permission dialog, each with a different content
                    // label; every other code, and a null code, shows the generic save-failure
                    // toast.
                    when(code){
                        "14000027"->{

                            val flashMinutes = FlashMinutesEngine.Holder.engine.flashMinutes
                            val originBizType = flashMinutes?.uniqueInfo?.originBizType
                            // For this code only origin biz types 0, 2 and 5 get the dialog with
                            // the common title label; any other or null type gets the failure
                            // toast.
                            if (originBizType == 0 || originBizType == 2 || originBizType == 5){
                                checkSavePermission(mView.getString(FlashMinutesStrings.dt_flash_minutes_common_title))
                            }else{
                                DtToastTool.show(mView.getString(FlashMinutesStrings.dt_flash_minutes_to_save_fail), Toast.LENGTH_SHORT)
                            }
                        }
                        "14000026"->{
                            checkSavePermission(mView.getString(FlashMinutesStrings.dt_flash_minutes_org_content))
                        }
                        else->
                            DtToastTool.show(mView.getString(FlashMinutesStrings.dt_flash_minutes_to_save_fail), Toast.LENGTH_SHORT)

                    }
                }
                else
                    DtToastTool.show(mView.getString(FlashMinutesStrings.dt_flash_minutes_to_save_fail), Toast.LENGTH_SHORT)
        }
        })
    }
    /**
     * Same status handling as sendPermissionApply; on 200 the view receives the data only when it
     * is non-null, otherwise nothing visible happens.
     */
    fun queryPermissionUsers(model:MinutesEamPermissionModel){
        FlashMinutesApi().resourceAdmin(model,object :LoadCallback<MinutesResUserResponseModel>(){
            override fun onLoadSuccess(response:MinutesResUserResponseModel?) {
                if (response?.statusCode == 200) {
                    if (response.data != null ) {
                            response.data?.let { mView.onAttendeesLoaded(it) }
                    }
                } else {
                    FlashMinutesLog.log(TAG, "resourceAdmin: code = ${response?.statusCode}, reason = ${response?.message}")
                    if (StringUtils.isEmpty(response?.message)) {
                        ActivityUtils.showToast(mView.getString(FlashMinutesStrings.dt_flash_minutes_request_fail))
                    } else {
                        ActivityUtils.showToast(response?.message)
                    }
                }
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                LogUtils.error(TAG, "resourceAdmin.onException: code = [$code], reason = [$reason], cause = [$cause]")
                ActivityUtils.showToast(mView.getString(FlashMinutesStrings.dt_flash_minutes_request_fail))
            }
        })
    }
    fun searchKeyWords(keyword:String){
        val model = MinutesSearchParagraphRequestModel()
        model.keyword = keyword
        // Every field comes from the currently loaded minutes, including source and current
        // language from translateSertvice; each is null if nothing is loaded.
        model.taskId = FlashMinutesEngine.Holder.engine.flashMinutes?.uniqueInfo?.taskId
        model.creator = FlashMinutesEngine.Holder.engine.flashMinutes?.uniqueInfo?.creatorUid
        model.sourceLang = FlashMinutesEngine.Holder.engine.flashMinutes?.translateSertvice?.sourceLang
        model.currentLang = FlashMinutesEngine.Holder.engine.flashMinutes?.translateSertvice?.currentLanguage?.langKey
        FlashMinutesApi().searchParagraph(model,object :LoadCallback<MinutesSearchParagraphResponseModel>(){
            override fun onLoadSuccess(response: MinutesSearchParagraphResponseModel?) {
                if (response?.statusCode == 200) {
                    // The keyword is passed back with the results so the view can match them to
                    // the query that produced them.
                    mView.onKeyWordsSearched(keyword,response)
                } else {
                    FlashMinutesLog.log(TAG, "searchKeyWords: code = ${response?.statusCode}, reason = ${response?.message}")
                    // Unlike the other requests, a non-200 status shows no toast; the code is only
                    // logged and reported, and it is null when the response itself is null.
                    ErrorCodeReporter.instance.report(response?.statusCode?.toString())
                }
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                LogUtils.error(TAG, "onException: code = [$code], reason = [$reason], cause = [$cause]")
                ActivityUtils.showToast(mView.getString(FlashMinutesStrings.dt_flash_minutes_request_fail))
            }

        })
    }

    /**
     * Branches are tested in order and only the first match runs. Violation and Loading win
     * whatever the old state, while Loaded triggers a refresh only when coming from Loading. A
     * drop from Loading back to Init counts as a load failure, and Deleted applies from any state.
     * So Init to Loaded or Loaded to Loaded does nothing.
     */
    override fun onEngineStateChanged(
        oldState: FlashMinutesEngine.FlashMinutesState,
        newState: FlashMinutesEngine.FlashMinutesState
    ) {
        if (newState == FlashMinutesEngine.FlashMinutesState.Violation){
            mView.showViolation()
        }else if (newState == FlashMinutesEngine.FlashMinutesState.Loading){
            mView.showLoading()
        } else if (oldState == FlashMinutesEngine.FlashMinutesState.Loading && newState == FlashMinutesEngine.FlashMinutesState.Loaded){
            mView.refreshMinutesStatus()
        }else if (oldState==FlashMinutesEngine.FlashMinutesState.Loading&& newState == FlashMinutesEngine.FlashMinutesState.Init){
            mView.showLoadFailed()
        }else if (newState == FlashMinutesEngine.FlashMinutesState.Deleted){
            mView.showDeletedView()
        }

    }

    companion object {
        private const val TAG = "FlashMinutesDetailPresenter"
    }

}
