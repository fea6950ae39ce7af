/*
 * Shows three access levels (edit, download, view) for a minutes record inside a parent dialog and
 * sends the chosen one. onViewCreated builds the three choice rows and the send button.
 * onActivityCreated, which Android calls after onViewCreated, then reads the permission model and
 * out-of-org flag from the parent, preselects the matching row and starts an async lookup of the
 * member's name for the hint. On send, the selected row becomes a policy id that is written into
 * the shared permissionModel and passed to addPermission, and the same object is then sent as a
 * card, after which the parent dialog is closed.
 */
package com.alibaba.dingtalk.flashminutes.detail.share

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.dingtalk.userbase.ContactInterface
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkui.widget.button.DtButton
import com.alibaba.dingtalk.flashminutes.detail.share.function.ShareFunctionWithPermissionCheckDingtalkInner
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCommonResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamMultiUserModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamPermissionModel
import com.alibaba.wukong.Callback
import com.alibaba.wukong.im.Conversation
import com.alibaba.wukong.im.ConversationService
import com.alibaba.wukong.im.IMEngine
import unnamed.ActivityUtils
import unnamed.AppLogger5
import unnamed.FlashMinutesApi
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.LoadCallback
import unnamed.PermissionChoiceView
import unnamed.StringRes2
import unnamed.StringUtils4

class FlashMinutesSetPermissionFragment : DingtalkBaseFragment() {

    /**
     * Names longer than this are cut to this many characters plus "...", so "Alexander" (9
     * characters) is shown as "Ale...".
     */
    private val maxNameLength = 3

    /**
     * Supplied by the parent fragment; setPermission overwrites its policyId in place, and the
     * send button wraps this same object into the card request.
     */
    private var permissionModel: MinutesEamPermissionModel? = null
    private var hintView: TextView? = null
    private var hintUserView: TextView? = null
    private var choiceViews: MutableList<PermissionChoiceView> = mutableListOf()
    private var warningView: TextView? = null
    /**
     * Stays null when the model is missing; only an explicit true shows the warning.
     */
    private var isOutOrg: Boolean? = null

    /**
     * Both hint views always share one visibility; the null checks cover calls made before
     * onViewCreated has found the views.
     */
    private fun setHintVisibility(visibility: Int) {
        val hintView: TextView? = hintView
        if (hintView != null) {
            hintView.visibility = visibility
        }
        val hintUserView: TextView? = hintUserView
        if (hintUserView != null) {
            hintUserView.visibility = visibility
        }
    }

    private fun setHintUserText(name: String?) {
        if (name == null) {
            return
        }
        // A name of exactly maxNameLength characters, e.g. "Ann", is shown whole; "Annabel"
        // becomes "Ann...".
        if (name.length > maxNameLength) {
            val shortName = "" + name.subSequence(0, maxNameLength) + "..."
            val hintUserView: TextView? = hintUserView
            if (hintUserView != null) {
                hintUserView.text = shortName
            }
        } else {
            val hintUserView: TextView? = hintUserView
            if (hintUserView != null) {
                hintUserView.text = name
            }
        }
    }

    private fun updateWarningVisibility() {
        if (isOutOrg == true) {
            warningView?.visibility = View.VISIBLE
        } else {
            warningView?.visibility = View.GONE
        }
    }

    /**
     * If the parent gives no model, nothing is preselected and the hint stays as laid out; on
     * send, getSelectedPolicyId then falls back to the view policy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent fragment must implement IPermissionCheckInfoProvider; this unchecked cast
        // throws otherwise, including when there is no parent.
        permissionModel = (parentFragment as com.alibaba.dingtalk.flashminutes.detail.share.IPermissionCheckInfoProvider).permissionCheckInfo
        if (permissionModel == null) {
            return
        }
        isOutOrg = (parentFragment as com.alibaba.dingtalk.flashminutes.detail.share.IPermissionCheckInfoProvider).isOutOrg
        val permissionModel: MinutesEamPermissionModel? = permissionModel
        selectChoiceFromPolicy(permissionModel)
        updateHint(permissionModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        hintView = view.findViewById(IdRes3.hint)
        hintUserView = view.findViewById(IdRes3.hint_user)
        warningView = view.findViewById(IdRes3.warning)
        // Tapping the out-of-org warning explains it in a centered toast.
        warningView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ActivityUtils.showToastWithGravity(getString(StringRes2.dt_flash_minutes_share_outorg_warning), Gravity.CENTER, 0, 0)
            }
        })
        
        // permission choices, in index order
        val choiceLayout = view.findViewById<ViewGroup>(IdRes3.choice_layout)
        // With no context, no rows are built, choiceViews stays empty and sending falls back to
        // the view policy.
        context?.let {
            choiceViews.add(
                PermissionChoiceView.create(it, choiceLayout, 0).apply {
                icon().text = getString(StringRes2.icon_pen_edit)
                note().text = getString(StringRes2.dt_flash_minutes_edit_rights_note)
                title().text = getString(StringRes2.dt_flash_minutes_edit_rights)
                // The index passed to create (0, 1, 2) is what the listener and
                // getSelectedPolicyId use, so it must match the policy mapping below.
                root().setOnClickListener(EditRightsClickListener(this, this@FlashMinutesSetPermissionFragment, choiceLayout))
            })
            choiceViews.add(
                PermissionChoiceView.create(it, choiceLayout, 1).apply {
                icon().text = getString(StringRes2.icon_download)
                note().text = getString(StringRes2.dt_flash_minutes_download_rights_note)
                title().text = getString(StringRes2.dt_flash_minutes_download_righjts)
                root().setOnClickListener(DownloadRightsClickListener(this, this@FlashMinutesSetPermissionFragment, choiceLayout))
            })
            choiceViews.add(
                PermissionChoiceView.create(it, choiceLayout, 2).apply {
                icon().text = getString(StringRes2.icon_Y_eye)
                note().text = getString(StringRes2.dt_flash_minutes_view_rights_note)
                title().text = getString(StringRes2.dt_flash_minutes_only_view)
                root().setOnClickListener(ViewRightsClickListener(this, this@FlashMinutesSetPermissionFragment, choiceLayout))
            })
        }
        for (choiceView in choiceViews) {
            choiceLayout.addView(choiceView.root())
        }
        
        // send
        val button = view.findViewById<DtButton>(IdRes3.button_send)
        button.setText(getString(StringRes2.dt_common_send))
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // setPermission sets policyId on permissionModel before returning, so the card
                // built on the next line already carries the new policy; the two requests are not
                // chained, and neither waits for the other.
                setPermission(getSelectedPolicyId())
                sendMultiUserPermission(MinutesEamMultiUserModel().apply {
                    data = listOf(permissionModel)
                })
            }
        })
    }

    // index 0:EDIT, 1:DOWNLOAD, 2:VIEW
    private fun getSelectedPolicyId(): Long {
        // Starting at 2 makes "nothing selected" map to the view policy, and the first selected
        // row wins.
        var index = 2
        for (choiceView in choiceViews) {
            if (choiceView.isSelected()) {
                index = choiceView.index()
                break
            }
        }
        // Example: the download row (index 1) gives policy 3; index 2 or any unknown index gives
        // 4.
        return when (index) {
            0 -> 2L
            1 -> 3L
            else -> 4L // view
        }
    }

    private fun selectChoiceFromPolicy(value: MinutesEamPermissionModel?) {
        // A null model or null policyId becomes 99, which falls to the view row. Policies 1 and 2
        // both select the edit row, so a model with policy 1 is sent back as 2 unless the user
        // changes it.
        val policyId = value?.policyId ?: 99L
        when (policyId) {
            1L, 2L -> {
                selectChoice(0)
            }
            3L -> {
                selectChoice(1)
            }
            else -> {
                selectChoice(2) // default view
            }
        }
    }

    /**
     * Keeps at most one row selected by clearing all rows first; an index outside 0..2 leaves none
     * selected because getOrNull returns null.
     */
    private fun selectChoice(index: Int) {
        // unselect
        for (choiceView in choiceViews) {
            choiceView.setSelected(false)
        }
        // select
        choiceViews.getOrNull(index)?.setSelected(true)
    }

    private fun updateHint(value: MinutesEamPermissionModel?) {
        // The hint stays hidden until an async lookup returns a non-empty name; if the lookup
        // fails or returns nothing, it stays hidden.
        setHintVisibility(View.GONE)

        // The conversation is looked up by the model's memberId, converted to a string.
        if (value?.memberType == "CONVERSATION") {
            val conversationService = IMEngine.getIMService(ConversationService::class.java)
            conversationService.getConversations(object : Callback<List<Conversation>> {
                override fun onSuccess(list: List<Conversation>?) {
                    // The callback may arrive after the fragment is detached; getString needs an
                    // attached fragment, so the result is dropped then.
                    if (!isAdded) {
                        return
                    }
                    // Only the first returned conversation is used, and an empty or missing title
                    // shows no hint.
                    val member = list?.getOrNull(0)
                    var name: String? = member?.title()
                    if ((name?.length ?: 0) <= 0) {
                        name = null
                    }
                    if (name != null) {
                        setHintVisibility(View.VISIBLE)
                        setHintUserText(name)
                        hintView?.text = getString(StringRes2.dt_flash_minutes_open_permission_tip)
                        hintView?.visibility = View.VISIBLE
                        updateWarningVisibility()
                    }
                }

                override fun onProgress(data: List<Conversation>?, progress: Int) {
                }

                override fun onException(code: String?, reason: String?) {
                    AppLogger5.log("FlashMinutesSetPermissionFragment", "setHint.getConversation.onException: code = [$code], reason = [$reason]")
                }
            }, mutableListOf(permissionModel?.memberId.toString()))
        } else if (value?.memberType == "USER") {
            // Reads permissionModel rather than value; in onActivityCreated both refer to the same
            // object.
            permissionModel?.let {
                ContactInterface.getInstance().getUserProfile(it.memberId, object : ApiEventListener<UserProfileObject> {
                    override fun onDataReceived(user: UserProfileObject?) {
                        if (!isAdded) {
                            return
                        }
                        val nick = user?.nick
                        // An empty or null nickname leaves the hint and warning unchanged.
                        if (StringUtils4.isEmpty(nick)) {
                            return
                        }
                        setHintVisibility(View.VISIBLE)
                        setHintUserText(nick)
                        hintView?.text = getString(StringRes2.dt_flash_minutes_open_permission_tip)
                        updateWarningVisibility()
                    }

                    override fun onProgress(progress: Any, percent: Int) {
                    }

                    override fun onException(code: String, reason: String) {
                        AppLogger5.log("FlashMinutesSetPermissionFragment", "setHint.getUserProfile.onException: code = [$code], reason = [$reason]")
                    }
                })
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes3.fragment_flash_minutes_set_permission_dialog;
    }

    /**
     * Status 700 opens a response dialog built from the server reply; any other or missing status
     * shows a "sent" toast. Either way, and on error, the parent is dismissed if it is a
     * DialogFragment.
     */
    private fun sendMultiUserPermission(model: MinutesEamMultiUserModel?) {
        FlashMinutesApi().sendCardInner(model, object : LoadCallback<MinutesCommonResponseModel>() {
            override fun onLoadSuccess(model: MinutesCommonResponseModel?) {
                val statusCode = model?.statusCode
                // Example: statusCode 200 or null gives the toast; 700 gives the dialog.
                if (statusCode == null || statusCode.toInt() != 700) {
                    ActivityUtils.showToast(StringRes2.dt_common_has_sent)
                } else {
                    // With no activity attached, the dialog is skipped, but the parent is still
                    // dismissed.
                    activity?.let { activity ->
                        ShareFunctionWithPermissionCheckDingtalkInner(activity).showResponseDialog(model)
                    }
                }
                (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                AppLogger5.log("FlashMinutesSetPermissionFragment", "onException: code = [${code}], reason = [${reason}], cause = [${cause}]")
                // The server's code and reason are shown to the user as well as logged.
                ActivityUtils.showErrorToast(code, reason)
                (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Changes the shared model itself rather than a copy, so the later card request sees the same
     * policyId. The add result is only logged; the user sees no feedback from this call.
     */
    private fun setPermission(policyId: Long) {
        val permissionInfo = permissionModel
        if (permissionInfo == null) {
            AppLogger5.log("FlashMinutesSetPermissionFragment", "setPermission: permissionInfo = [null]")
            return
        }
        
        FlashMinutesApi().addPermission(permissionInfo.apply {
            this.policyId = policyId
        }, object : LoadCallback<MinutesCommonResponseModel>() {
            override fun onLoadSuccess(result: MinutesCommonResponseModel?) {
                AppLogger5.log("FlashMinutesSetPermissionFragment", "setPermission.onLoadSuccess: result = [$result]")
            }
            
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                AppLogger5.log("FlashMinutesSetPermissionFragment", "setPermission.onException: code = [$code], reason = [$reason], cause = [$cause]")
            }
        })
    }

    companion object

    /**
     * Selects its own row by the index it was created with; the download and view listeners below
     * do the same.
     */
    class EditRightsClickListener(val choice: PermissionChoiceView, val fragment: FlashMinutesSetPermissionFragment, val group: ViewGroup) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.selectChoice(choice.index())
        }
    }

    class DownloadRightsClickListener(val choice: PermissionChoiceView, val fragment: FlashMinutesSetPermissionFragment, val group: ViewGroup) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.selectChoice(choice.index())
        }
    }

    class ViewRightsClickListener(val choice: PermissionChoiceView, val fragment: FlashMinutesSetPermissionFragment, val group: ViewGroup) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.selectChoice(choice.index())
        }
    }
}
