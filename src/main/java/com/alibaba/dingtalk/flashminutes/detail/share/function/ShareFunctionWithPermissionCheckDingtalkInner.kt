/*
 * Shares a flash-minutes record with conversations the user picks, checking each target's
 * permission on the server before sending a card. doShare registers a one-shot local broadcast
 * receiver and opens the conversation picker. The forward broadcast carries a conversation id,
 * which is loaded, split into two id lists and turned into one permission model per target. A
 * permission check then chooses between a blocking toast, the live-replay rule, sending the card
 * at once, or a second request for the user's permission panel, which may open confirm dialogs or
 * the set-permission dialog. One OnShareDoneListener travels down the whole chain and is notified
 * by whichever step ends it, while shareReceiver must be released either by the receiver itself or
 * by destroy.
 */
package com.alibaba.dingtalk.flashminutes.detail.share.function

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalkbase.widgets.dialog.DDBigTextDialog
import com.alibaba.android.dingtalkim.base.IMInterface
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.detail.share.FlashMinutesSetPermissionDialogFragment
import com.alibaba.dingtalk.flashminutes.detail.share.IFlashMinutesShareParams
import com.alibaba.dingtalk.flashminutes.detail.share.IShareParams
import com.alibaba.dingtalk.flashminutes.detail.share.OnShareDoneListener
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamMultiUserModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionCheckResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesPermissionPanelResponseModel
import com.alibaba.wukong.Callback
import com.alibaba.wukong.im.Conversation
import com.alibaba.wukong.im.ConversationService
import com.alibaba.wukong.im.IMEngine
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import unnamed.ActivityUtils
import unnamed.AppLogger5
import unnamed.BaseShareFunction
import unnamed.ContextParser
import unnamed.ContextUtils
import unnamed.DebugFlags
import unnamed.EmptyLists
import unnamed.FileNameParser
import unnamed.FlashMinutesApi
import unnamed.LoadCallback
import unnamed.ShareParamsParser
import unnamed.StringRes2
import unnamed.StringUtils4

/**
 * Holds at most one pending picker receiver at a time; all network calls go through new
 * FlashMinutesApi instances and report back on LoadCallback objects.
 */
class ShareFunctionWithPermissionCheckDingtalkInner(activityContext: Activity) : BaseShareFunction(activityContext) {

    /**
     * Set only from the panel response and handed to the set-permission dialog. It is refreshed
     * from each panel response.
     */
    private var permissionOpened = false
    /**
     * Receiver waiting for the picker's forward broadcast, or null. It is set just before the
     * picker opens and cleared by the receiver once it handles an id, or by destroy.
     */
    private var shareReceiver: BroadcastReceiver? = null
    private val fragmentActivity: FragmentActivity
    private var bigTextDialog: DDBigTextDialog? = null

    init {
        // The cast throws if the activity is not a FragmentActivity. checkPermissionPanel goes
        // further and casts the same activity to AppCompatActivity.
        fragmentActivity = getActivity() as FragmentActivity
    }

    /**
     * Releases what this instance still holds, including a receiver whose broadcast never came, so
     * it cannot stay registered after the share function is gone.
     */
    override fun destroy() {
        // When the hook is set, the call and its arguments go to it and the body is skipped. Every
        // method and callback in this class starts with the same guard.
        if (AndroidInstantRuntime.support(`$ipChange`, "-1980818408")) {
            `$ipChange`!!.`ipc$dispatch`("-1980818408", arrayOf<Any?>(this))
            return
        }
        super.destroy()
        bigTextDialog?.dismiss()
        bigTextDialog = null
        shareReceiver?.let {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(it)
            shareReceiver = null
        }
    }

    /**
     * Only opens the picker and returns; the card is sent later, from the broadcast receiver, once
     * a target is known.
     */
    override fun doShare(shareParams: IShareParams, shareDoneListener: OnShareDoneListener) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-2024546528")) {
            `$ipChange`!!.`ipc$dispatch`("-2024546528", arrayOf<Any?>(this, shareParams, shareDoneListener))
            return
        }
        navToChooseConversationOrUser(shareParams, shareDoneListener)
    }

    private fun navToChooseConversationOrUser(shareParams: IShareParams, shareDoneListener: OnShareDoneListener) {
        if (AndroidInstantRuntime.support(`$ipChange`, "173373970")) {
            `$ipChange`!!.`ipc$dispatch`("173373970", arrayOf<Any?>(this, shareParams, shareDoneListener))
            return
        }
        // Only the forward action is delivered; the receiver checks the action again before
        // acting.
        val intentFilter = IntentFilter().apply {
            addAction("com.workapp.conversation.FORWARD")
        }
        // Registered before the picker opens so the forward broadcast cannot arrive before anyone
        // listens. Each call unregisters and replaces the stored receiver.
        shareReceiver?.let {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(it)
        }
        // The receiver captures shareParams and the listener so the later broadcast can continue
        // this same share.
        shareReceiver = ConversationForwardReceiver(shareParams, shareDoneListener).apply {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this, intentFilter)
        }
        // Options for the picker page opened below. This class never reads them back; the user's
        // choice returns only through the forward broadcast.
        Bundle().apply {
            putBoolean("is_confirm", false)
            putBoolean("intent_key_selected_cancel", false)
            putInt(
                "intent_key_pick_conv_choose_mode",
                1
            )
        }.let {
            IMInterface.getInstance()
                .openPageWithCodeAlt(getActivity(), null, it, 0)
        }
    }

    /**
     * Builds one permission model per target, ids from uidList typed "USER" and ids from cidList
     * typed "CONVERSATION", and asks the server which of them may receive the card.
     */
    private fun checkTargetPermission(
        shareParams: IShareParams,
        uidList: List<Long>?,
        cidList: List<Long>?,
        shareDoneListener: OnShareDoneListener
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "259751145")) {
            `$ipChange`!!.`ipc$dispatch`(
                "259751145",
                arrayOf<Any?>(this, shareParams, uidList, cidList, shareDoneListener)
            )
            return
        }
        // A null list, a missing extension or one the parser rejects ends the flow here without
        // notifying the listener.
        if (uidList == null || cidList == null) {
            return
        }
        val extension = shareParams.extension ?: return
        val extensionParams =
            ShareParamsParser.parseExtension(extension) ?: return
        // Users are added before conversations, and checkPermissionPanel later uses the first
        // entry. Example: uidList [11] and cidList [22, 33] give three models, the first with
        // memberId 11 and type USER.
        val permissionList = mutableListOf<MinutesEamPermissionModel>()
        uidList.forEach {
            permissionList.add(
                buildPermissionModel(
                    extensionParams,
                    shareParams,
                    it,
                    "USER"
                )
            )
        }
        cidList.forEach {
            permissionList.add(
                buildPermissionModel(
                    extensionParams,
                    shareParams,
                    it,
                    "CONVERSATION"
                )
            )
        }
        val model = MinutesEamMultiUserModel().apply {
            data = permissionList
        }
        // The response's user lists are what the callbacks below route on.
        FlashMinutesApi().checkPermission(
            model,
            object : LoadCallback<MinutesPermissionCheckResponseModel>() {
                override fun onLoadSuccess(data: MinutesPermissionCheckResponseModel?) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "-272795141")) {
                        `$ipChange`!!.`ipc$dispatch`("-272795141", arrayOf<Any?>(this, data))
                        return
                    }
                    // Any target in realmNoPermissionUsers blocks the whole share: a toast names
                    // realmOrgName, and the flow stops without sending or notifying the listener.
                    if (data?.realmNoPermissionUsers.isNullOrEmpty().not()) {
                        DtToastTool.show(
                            String.format(
                                ContextUtils.getString(StringRes2.dt_flash_minutes_tricolor_control_tips),
                                data?.realmOrgName
                            ),
                            Toast.LENGTH_SHORT
                        )
                        return
                    }
                    handlePermissionResult(shareParams, model, data, shareDoneListener)
                }

                override fun onException(
                    code: String?,
                    reason: String?,
                    cause: Throwable?
                ) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "-54628325")) {
                        `$ipChange`!!.`ipc$dispatch`("-54628325", arrayOf<Any?>(this, code, reason, cause))
                        return
                    }
                    // Failure only logs and shows a toast; the listener is not notified.
                    AppLogger5.logError(
                        TAG,
                        "onException: code = [$code], reason = [$reason], cause = [$cause]"
                    )
                    ActivityUtils.showErrorToast(code, reason)
                }
            })
    }

    /**
     * shareParams here is the parsed extension supplying the task, org, creator and bizType, while
     * shareNormalUsersParams supplies the per-member policy. policy starts at 4 and is replaced by
     * the policyId of the first normalUsers entry whose memberId equals uidOrCid. A missing list,
     * no match or a null policyId keeps 4. Example: normalUsers [{memberId 7, policyId 2}] gives 2
     * for id 7 and 4 for id 8. Users and conversations are matched against the same list.
     */
    private fun buildPermissionModel(
        shareParams: IFlashMinutesShareParams,
        shareNormalUsersParams: IShareParams,
        uidOrCid: Long,
        type: String
    ): MinutesEamPermissionModel {
        if (AndroidInstantRuntime.support(`$ipChange`, "1041179047")) {
            return `$ipChange`!!.`ipc$dispatch`("1041179047", arrayOf<Any?>(this, shareParams, shareNormalUsersParams, uidOrCid, type)) as MinutesEamPermissionModel
        }
        var policy = 4L
        shareNormalUsersParams.normalUsers?.let { normalUsers ->
            policy = normalUsers.firstOrNull { uidOrCid == it.memberId }?.policyId ?: policy
        }
        return MinutesEamPermissionModel().apply {
            taskId = shareParams.taskId
            orgId = shareParams.orgId
            // The operator is always the signed-in user, not the task creator.
            operatorUid = UserEngineInterface.getInterfaceImpl().getCurrentUid()
            taskCreator = shareParams.creatorUid
            memberId = uidOrCid
            memberType = type
            bizType = shareParams.bizType
            policyId = policy
        }
    }

    private fun handlePermissionResult(
        shareParams: IShareParams,
        model: MinutesEamMultiUserModel,
        data: MinutesPermissionCheckResponseModel?,
        shareDoneListener: OnShareDoneListener
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "514464235")) {
            `$ipChange`!!.`ipc$dispatch`("514464235", arrayOf<Any?>(this, shareParams, model, data, shareDoneListener))
            return
        }
        // Live replays follow their own rule, in which only normalUsers matters. If that list is
        // empty, or data is null, a dialog explains the refusal and the share ends. Otherwise the
        // card goes to every target in model, not just those listed in normalUsers.
        if (isLiveReplay()) {
            if (data?.normalUsers.isNullOrEmpty()) {
                showForbidShareOutsideLiveGroup()
                shareDoneListener.onShareDone()
            } else {
                sendCard(model, shareDoneListener)
            }
        } else {
            dispatchShare(data, model, shareDoneListener, shareParams)
        }
        // sendCard and checkPermissionPanel notify the listener from their own callbacks.
    }

    /**
     * Sends the card at once when either orgNormalUsers or outOrgNormalUsers has anyone. Only when
     * both are empty or null, including a null data, does it ask for the permission panel.
     * Example: orgNormalUsers empty and outOrgNormalUsers [9] lead to sendCard.
     */
    private fun dispatchShare(
        data: MinutesPermissionCheckResponseModel?,
        model: MinutesEamMultiUserModel,
        shareDoneListener: OnShareDoneListener,
        shareParams: IShareParams
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-614915434")) {
            `$ipChange`!!.`ipc$dispatch`("-614915434", arrayOf<Any?>(this, data, model, shareDoneListener, shareParams))
            return
        }
        when {
            data?.orgNormalUsers.isNullOrEmpty() -> {
                when {
                    data?.outOrgNormalUsers.isNullOrEmpty() -> {
                        checkPermissionPanel(
                            data,
                            shareParams,
                            model,
                            shareDoneListener
                        )
                    }
                    else -> sendCard(model, shareDoneListener)
                }
            }
            else -> sendCard(model, shareDoneListener)
        }
    }


    /**
     * Combines data, the target check result, with the current user's own permission panel to
     * decide between a hint, a confirm dialog, the set-permission dialog or a direct send.
     */
    private fun checkPermissionPanel(
        data: MinutesPermissionCheckResponseModel?,
        shareParams: IShareParams,
        shareTargetList: MinutesEamMultiUserModel,
        shareDoneListener: OnShareDoneListener
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "111723372")) {
            `$ipChange`!!.`ipc$dispatch`("111723372", arrayOf<Any?>(this, data, shareParams, shareTargetList, shareDoneListener))
            return
        }
        // First target, users before conversations. shareToTargets only proceeds when one list is
        // non-empty, so the list has an entry here. This entry is the only one handed to the
        // set-permission dialog.
        val permission = shareTargetList.data[0]
        // A missing or unparsable extension returns before the request, and the listener is not
        // notified.
        val extension = shareParams.extension ?: return
        val extensionParams =
            ShareParamsParser.parseExtension(extension) ?: return
        // The request describes the current user as the member, not any share target.
        FlashMinutesApi().getPermissionInfo(
            MinutesEamPermissionModel().apply {
                orgId = extensionParams.orgId
                memberId = UserEngineInterface.getInterfaceImpl().getCurrentUid()
                taskId = extensionParams.taskId
                taskCreator = extensionParams.creatorUid
                bizType = extensionParams.bizType
            },
            object : LoadCallback<MinutesPermissionPanelResponseModel?>() {
                override fun onLoadSuccess(data1: MinutesPermissionPanelResponseModel?) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "1885640008")) {
                        `$ipChange`!!.`ipc$dispatch`("1885640008", arrayOf<Any?>(this, data1))
                        return
                    }
                    var flag = false
                    // Overwritten from every response, so a true value from an earlier share does
                    // not carry over.
                    permissionOpened = true == data1?.openPermission
                    // Only the first entry of the user's polity list counts. A null or empty list
                    // gives null, which isPolityAllowed rejects.
                    val myPolity = data1?.currentUserPolityList?.firstOrNull()
                    val isPolityAllowed = isPolityAllowed(myPolity)
                    when {
                        // When DebugFlags.dev is false, any non-null outOrgNoPermissionUsers list,
                        // even an empty one, stops the share with a hint. The return also skips
                        // the listener call below.
                        data?.outOrgNoPermissionUsers != null && !DebugFlags.dev -> {
                            showForbidShareOutsideOrgHint()
                            return
                        }
                        // No in-org target lacks permission, so the outcome depends on out-of-org
                        // targets that lack it.
                        data?.orgNoPermissionUsers.isNullOrEmpty() -> {
                            when {
                                // No target lacks permission: no dialog opens, and the listener is
                                // simply notified below.
                                data?.outOrgNoPermissionUsers.isNullOrEmpty() -> {
                                }
                                // Out-of-org targets lack permission and the user's polity
                                // qualifies. If permission control is open, the set-permission
                                // dialog opens; otherwise a confirm dialog offers to send anyway.
                                isPolityAllowed -> {
                                    when {
                                        true == data1?.openPermission -> {
                                            permissionOpened = true
                                            flag = true
                                        }
                                        else -> {
                                            showOutOrgNoPermissionTip(shareTargetList, shareDoneListener)
                                        }
                                    }
                                }
                                else -> {
                                    // The user's polity does not qualify, so a confirm dialog
                                    // explains this and offers to send anyway.
                                    showOutOrgSetPermissionTip(shareTargetList, shareDoneListener)
                                }
                            }
                        }
                        // In-org targets lack permission and the user's polity is 0, 1 or 2, so
                        // the set-permission dialog opens.
                        isPolityAllowed -> {
                            flag = true
                        }
                        else -> {
                            // Example: orgNoPermissionUsers [5] with myPolity 3 sends the card
                            // unchanged; with myPolity 1 the previous branch opens the dialog
                            // instead.
                            sendCard(shareTargetList, shareDoneListener)
                        }
                    }
                    when {
                        flag -> {
                            // Opened with the first target's model and the panel's permission
                            // switch state.
                            FlashMinutesSetPermissionDialogFragment().showWithPermission(
                                (getActivity() as AppCompatActivity).supportFragmentManager,
                                TAG,
                                permission,
                                permissionOpened
                            )
                        }
                    }
                    // Reached on every branch except the early return, often while a dialog or
                    // send has only just started. sendCard notifies again from its own callback.
                    shareDoneListener.onShareDone()
                }

                override fun onException(
                    code: String?,
                    reason: String?,
                    cause: Throwable?
                ) {
                    if (AndroidInstantRuntime.support(`$ipChange`, "-748445268")) {
                        `$ipChange`!!.`ipc$dispatch`("-748445268", arrayOf<Any?>(this, code, reason, cause))
                        return
                    }
                    // A panel failure shows the error and still ends the share by notifying the
                    // listener.
                    ActivityUtils.showErrorToast(code, reason)
                    AppLogger5.logError(
                        TAG,
                        "loadFlashMinutesDetail.onException: code = [$code], reason = [$reason], cause = [$cause]"
                    )
                    shareDoneListener.onShareDone()
                }
            })
    }

    private fun showOutOrgSetPermissionTip(
        model: MinutesEamMultiUserModel,
        shareDoneListener: OnShareDoneListener
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1391273771")) {
            `$ipChange`!!.`ipc$dispatch`("-1391273771", arrayOf<Any?>(this, model, shareDoneListener))
            return
        }
        // Confirm dialog for out-of-org targets when the user's polity does not qualify. Send runs
        // sendCard for all targets, and Cancel only closes the dialog.
        DtAlertDialogFragment.Builder(
            fragmentActivity,
            fragmentActivity.getSupportFragmentManager()
        )
            .setMessage(
                ContextUtils.getString(StringRes2.dt_flash_minutes_no_permission_set_out_org_user_tip)
            )
            .setPositiveButton(
                ContextUtils.getString(StringRes2.dt_flash_minutes_send)
            ) { dialog, which ->
                if (AndroidInstantRuntime.support(`$ipChange`, "1528809359")) {
                    `$ipChange`!!.`ipc$dispatch`("1528809359", arrayOf<Any?>(this, dialog, which))
                    return@setPositiveButton
                }
                sendCard(model, shareDoneListener)
            }
            .setNegativeButton(
                ContextUtils.getString(StringRes2.dt_common_cancel)
            ).apply {
                // Shown only if the builder reports it is not already showing.
                if (!isShowing()) {
                    show()
                }
            }
    }

    private fun showOutOrgNoPermissionTip(
        model: MinutesEamMultiUserModel,
        shareDoneListener: OnShareDoneListener
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1656782144")) {
            `$ipChange`!!.`ipc$dispatch`("-1656782144", arrayOf<Any?>(this, model, shareDoneListener))
            return
        }
        // Same shape as the dialog above, with the message for when permission control is off.
        DtAlertDialogFragment.Builder(
            fragmentActivity,
            fragmentActivity.getSupportFragmentManager()
        )
            .setMessage(
                ContextUtils.getString(StringRes2.dt_flash_minutes_out_org_no_permission_tip)
            )
            .setPositiveButton(
                ContextUtils.getString(StringRes2.dt_flash_minutes_send)
            ) { dialog, which ->
                if (AndroidInstantRuntime.support(`$ipChange`, "-1688166268")) {
                    `$ipChange`!!.`ipc$dispatch`("-1688166268", arrayOf<Any?>(this, dialog, which))
                    return@setPositiveButton
                }
                sendCard(model, shareDoneListener)
            }
            .setNegativeButton(
                ContextUtils.getString(StringRes2.dt_common_cancel)
            ).apply {
                if (!isShowing()) {
                    show()
                }
            }
    }

    /**
     * Sends the card to every entry in model, whatever the permission lists said.
     */
    private fun sendCard(
        model: MinutesEamMultiUserModel,
        shareDoneListener: OnShareDoneListener
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "1210911363")) {
            `$ipChange`!!.`ipc$dispatch`("1210911363", arrayOf<Any?>(this, model, shareDoneListener))
            return
        }
        FlashMinutesApi().sendCardInner(model, object : LoadCallback<MinutesCommonResponseModel>() {
            override fun onLoadSuccess(data: MinutesCommonResponseModel?) {
                if (AndroidInstantRuntime.support(`$ipChange`, "-974974058")) {
                    `$ipChange`!!.`ipc$dispatch`("-974974058", arrayOf<Any?>(this, data))
                    return
                }
                when {
                    // With status 700, the response's context is shown as a dialog by
                    // showResponseDialog. Any other status, or a null body, counts as sent.
                    data?.statusCode == 700 -> {
                        showResponseDialog(data)
                    }
                    else -> {
                        ActivityUtils.showToast(StringRes2.dt_common_has_sent)
                    }
                }
                // The listener is notified after either outcome.
                shareDoneListener.onShareDone()
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                if (AndroidInstantRuntime.support(`$ipChange`, "2052809742")) {
                    `$ipChange`!!.`ipc$dispatch`("2052809742", arrayOf<Any?>(this, code, reason, cause))
                    return
                }
                AppLogger5.logError(
                    TAG,
                    "onException: code = [$code], reason = [$reason], cause = [$cause]"
                )
                // Code 14000090 only shows a toast and does not notify the listener. Every other
                // code shows the error and ends the share.
                when (code) {
                    "14000090" -> {
                        // The reason carries a JSON object with the name of the restricting organization.
                        val jo =
                            reason?.let {
                                try {
                                    // A malformed reason or a non-object yields null, so the toast
                                    // is formatted without an organization name instead of
                                    // throwing.
                                    JsonParser().parse(it).takeIf { element -> element.isJsonObject }?.asJsonObject
                                } catch (e: JsonParseException) {
                                    null
                                }
                            }
                        DtToastTool.show(
                            String.format(
                                ContextUtils.getString(StringRes2.dt_flash_minutes_tricolor_control_tips),
                                jo?.get("realmOrgName")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
                            ),
                            Toast.LENGTH_SHORT
                        )
                    }
                    else -> {
                        ActivityUtils.showErrorToast(code, reason)
                        shareDoneListener.onShareDone()
                    }
                }
            }
        })
    }

    /**
     * Null data or a null context returns silently. The context is parsed into a map; without a
     * title, a failure toast appears instead, while content is not checked before the dialog is
     * built.
     */
    fun showResponseDialog(data: MinutesCommonResponseModel?) {
        if (AndroidInstantRuntime.support(`$ipChange`, "1998657499")) {
            `$ipChange`!!.`ipc$dispatch`("1998657499", arrayOf<Any?>(this, data))
            return
        }
        val context =
            ContextParser.parseMap(data?.context ?: return)
        val title = context["title"]
        val content = context["content"]
        if (StringUtils4.isEmpty(title)) {
            ActivityUtils.showToast(StringRes2.dt_flash_minutes_request_fail)
            return
        }
        DtAlertDialogFragment.Builder(
            fragmentActivity,
            fragmentActivity.getSupportFragmentManager()
        )
            .setMessage(content)
            .setPositiveButton(ContextUtils.getString(StringRes2.dt_i_know))
            .setTitle(title).apply {
                if (!isShowing()) {
                    show()
                }
            }
    }

    /**
     * Gate between the picker result and the permission check. With no ids in either list, the
     * share ends at once; otherwise both lists go on, even if one of them is empty.
     */
    private fun shareToTargets(
        shareParams: IShareParams,
        uidList: List<Long>?,
        cidList: List<Long>?,
        shareDoneListener: OnShareDoneListener
    ) {
        if (AndroidInstantRuntime.support(`$ipChange`, "1497071552")) {
            `$ipChange`!!.`ipc$dispatch`("1497071552", arrayOf<Any?>(this, shareParams, uidList, cidList, shareDoneListener))
            return
        }
        if (uidList.isNullOrEmpty() && cidList.isNullOrEmpty()) {
            shareDoneListener.onShareDone()
        } else {
            checkTargetPermission(
                shareParams,
                uidList,
                cidList,
                shareDoneListener
            )
        }
    }

    /**
     * Reads the bizType of the minutes the engine currently holds, not anything from shareParams.
     * With no loaded minutes the value is null and the result is false.
     */
    private fun isLiveReplay(): Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1598815019")) {
            return `$ipChange`!!.`ipc$dispatch`("-1598815019", arrayOf<Any?>(this)) as Boolean
        }
        return FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.bizType.let {
            it == FlashMinutesBizType.LiveReplayByAnchor ||
                    it == FlashMinutesBizType.LiveReplayByAudience
        }
    }

    /**
     * True only for 0, 1 and 2; null and every other value give false.
     */
    private fun isPolityAllowed(myPolity: Long?) : Boolean {
        if (AndroidInstantRuntime.support(`$ipChange`, "-328153383")) {
            return (`$ipChange`!!.`ipc$dispatch`("-328153383", arrayOf<Any?>(this, myPolity)) as Boolean)
        }
        return myPolity == 0L ||
                myPolity == 1L ||
                myPolity == 2L
    }

    /**
     * Info-only dialog; neither a send nor a listener call follows from it.
     */
    private fun showForbidShareOutsideOrgHint() {
        if (AndroidInstantRuntime.support(`$ipChange`, "-1627569365")) {
            `$ipChange`!!.`ipc$dispatch`("-1627569365", arrayOf<Any?>(this))
            return
        }
        DtAlertDialogFragment.Builder(
            fragmentActivity,
            fragmentActivity.getSupportFragmentManager()
        )
            .setMessage(
                ContextUtils.getString(StringRes2.dt_flash_minutes_forbid_share_to_outside_of_org_hint)
            )
            .setPositiveButton(ContextUtils.getString(StringRes2.dt_i_know))
            .apply {
                if (!isShowing()) {
                    show()
                }
            }
    }


    /**
     * Shown for live replays when no target is allowed; the caller notifies the listener right
     * after.
     */
    private fun showForbidShareOutsideLiveGroup() {
        if (AndroidInstantRuntime.support(`$ipChange`, "551354359")) {
            `$ipChange`!!.`ipc$dispatch`("551354359", arrayOf<Any?>(this))
            return
        }
        DtAlertDialogFragment.Builder(
            fragmentActivity,
            fragmentActivity.getSupportFragmentManager()
        )
            .setMessage(
                ContextUtils.getString(StringRes2.dt_flash_minutes_forbid_share_outside_live_group)
            )
            .setPositiveButton(ContextUtils.getString(StringRes2.dt_i_know))
            .apply {
                if (!isShowing()) {
                    show()
                }
            }
    }

    /**
     * Turns the conversations loaded for the forwarded id into the two id lists for
     * shareToTargets.
     */
    inner class ConversationCallback(private val receiver: ConversationForwardReceiver) :
        Callback<List<Conversation>> {
        override fun onSuccess(result: List<Conversation>?) {
            if (AndroidInstantRuntime.support(`$ipChange`, "-1437587161")) {
                `$ipChange`!!.`ipc$dispatch`("-1437587161", arrayOf<Any?>(this, result))
                return
            }
            // A null result ends the flow silently, and the listener is never notified.
            if (result != null) {
                val groupCidList = mutableListOf<Long>()
                val syncCidList = mutableListOf<Long>()
                result.forEach {
                    if (it != null) {
                        // A positive value here puts the id in the first list, which is passed as
                        // uidList and so built as USER members. Otherwise the conversation id
                        // itself must parse as a long and goes to the second list as CONVERSATION
                        // members; anything else is only logged. Example: id "12345" with a value
                        // of 0 adds 12345 to the second list.
                        val groupCid = IMInterface.getInstance()
                            .getCidTimestamp(it.conversationId())
                        if (groupCid > 0) {
                            groupCidList.add(groupCid)
                        } else {
                            val syncCid =
                                FileNameParser.parseLong(it.conversationId())
                            if (syncCid != null) {
                                syncCidList.add(syncCid)
                            } else {
                                AppLogger5.logError(
                                    TAG,
                                    "share target conversationId illegal: conversationId = [${it.conversationId()}]"
                                )
                            }
                        }
                    }
                }
                // Continues with the params and listener captured by the receiver that started
                // this lookup.
                this@ShareFunctionWithPermissionCheckDingtalkInner.shareToTargets(
                    receiver.params,
                    groupCidList,
                    syncCidList,
                    receiver.listener
                )
            }
        }

        /**
         * Only logs; the share ends without notifying the listener.
         */
        override fun onException(code: String?, reason: String?) {
            if (AndroidInstantRuntime.support(`$ipChange`, "-153308290")) {
                `$ipChange`!!.`ipc$dispatch`("-153308290", arrayOf<Any?>(this, code, reason))
                return
            }
            AppLogger5.logError(
                TAG,
                "getConversation.onException: code = [$code], reason = [$reason]"
            )
        }

        /**
         * Progress is ignored; only the final result is used.
         */
        override fun onProgress(data: List<Conversation>?, progress: Int) {
            if (AndroidInstantRuntime.support(`$ipChange`, "1903458734")) {
                `$ipChange`!!.`ipc$dispatch`("1903458734", arrayOf<Any?>(this, data, progress))
                return
            }
        }
    }

    /**
     * One-shot receiver for the picker's forward broadcast, carrying the share's params and
     * listener to ConversationCallback.
     */
    inner class ConversationForwardReceiver(
        val params: IShareParams,
        val listener: OnShareDoneListener
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (AndroidInstantRuntime.support(`$ipChange`, "274919676")) {
                `$ipChange`!!.`ipc$dispatch`("274919676", arrayOf<Any?>(this, context, intent))
                return
            }
            if ("com.workapp.conversation.FORWARD" == intent.action) {
                // Without a conversation_id extra nothing happens, and the receiver stays
                // registered for a later broadcast.
                intent.getStringExtra("conversation_id")?.let {
                    // Loads just the one forwarded conversation; the result arrives in
                    // ConversationCallback.
                    IMEngine.getIMService(ConversationService::class.java).getConversations(
                        ConversationCallback(this),
                        EmptyLists.arrayListOf(arrayOf<String>(it))
                    )
                    // Unregisters itself and clears the outer field, so destroy does not
                    // unregister it again and the next share starts with no receiver.
                    LocalBroadcastManager.getInstance(getActivity())
                        .unregisterReceiver(this)
                    shareReceiver = null
                }
            }
        }
    }

    companion object {
        private const val TAG = "ShareFunctionDingtalkInner"

        // Assigned by the instant-patch runtime; when set, calls are dispatched to the patch.
        @Transient
        private var `$ipChange`: IpChange? = null
    }

}
