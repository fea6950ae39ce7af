/*
 * Builds the title bar of an offline minutes record: it shows the title passed in the arguments,
 * sends back clicks to the activity, and opens a more menu whose rename entry leads to an edit
 * dialog. A new title that is not empty and differs from the shown one is sent to the server with
 * the current task id and user id. Only a 200 status updates the label, shows a toast and sends a
 * local broadcast with the task data. The open dialogs are kept in fields so onDestroy can dismiss
 * them, and onViewCreated depends on the views that initViews looks up.
 */
package com.alibaba.dingtalk.flashminutes.offline.fragment.title

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalk.userbase.UserEngineInterface
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkui.dialog.interfaces.IDtDialogResult
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.detail.title.DtEditDialogFragment
import com.alibaba.dingtalk.flashminutes.detail.words.translate.FlashMinutesTipDialog
import com.alibaba.dingtalk.flashminutes.engine.plugin.FlashMinutesMoreOptionType
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLastModifiedResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesUpdateRequestModel
import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.FlashMinutesFeatureFlags
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesManager
import unnamed.FlashMinutesMoreMenu
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.LoadCallback
import unnamed.Logger7
import unnamed.ResourceUtils
import unnamed.StringRes2

class OfflineFlashMinutesRecordTitleFragment : BaseFragment() {
    companion object {
        private const val TAG = "OfflineFlashMinutesRecordTitleFragment"
    }


    private var titleView: TextView? = null
    private var arrowView: View? = null
    private var backButton: IconFontTextView? = null
    private var moreButton: View? = null
    private var dialog: DialogFragment? = null
    private var tipDialog: FlashMinutesTipDialog? = null

    override fun getLayoutId(): Int {
        return LayoutRes3.fragment_flash_minutes_detail_title
    }

    override fun initViews() {
        titleView = rootView?.findViewById(IdRes3.title)
        // The cast needs the arrow view to exist and to be an IconFontTextView, because the cast
        // is to a non-nullable type.
        arrowView = rootView?.findViewById<View>(IdRes3.arrow) as IconFontTextView
        backButton = rootView?.findViewById(IdRes3.back_button)
        moreButton = rootView?.findViewById(IdRes3.more_button)
    }

    override fun onDestroy() {
        super.onDestroy()
        // dismissAllowingStateLoss does not throw if the host's state has already been saved,
        // which can happen by the time onDestroy runs.
        dialog?.dismissAllowingStateLoss()
        dialog = null
        tipDialog?.dismissAllowingStateLoss()
        tipDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "detail_title" key is missing, the label is set to null and shows empty.
        titleView?.text = arguments?.getString("detail_title")
        // The as? cast gives null when the extra is not a list, but the element type is not
        // checked; the menu click listener below captures this value.
        var moreOptions: MutableList<FlashMinutesMoreOptionType>? =
            arguments?.getSerializable("intent_key_more_options") as? MutableList<FlashMinutesMoreOptionType>
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        moreButton?.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            // The menu matches the rename entry by the item's id, not its position, and keeps the
            // returned dialog so onDestroy can close it.
            dialog = FlashMinutesMoreMenu(context, fragmentManager).show(
                moreOptions,
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    // item id 2 is the rename entry
                    if (id == 2L) {
                        showEditTitleDialog()
                    }
                })
        }


        // Content descriptions are set only while the accessibility flag is on; otherwise the
        // buttons keep whatever the layout gives them.
        if (FlashMinutesFeatureFlags.isAccessibilityEnabled()) {
            backButton?.contentDescription = ResourceUtils.getString(StringRes2.at_back)
            moreButton?.contentDescription =
                ResourceUtils.getString(StringRes2.dt_flash_minutes_list_more_action)
        }

        updateBackButtonText()
    }


    /**
     * Both button listeners do nothing; the entered text is handled only by the result listener
     * set in showEditTitleDialog.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    private object ConfirmClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {}
    }

    fun showEditTitleDialog() {
        // Without this guard the builder could be given a dead activity or a detached fragment's
        // child manager.
        if (!isAdded || !ActivityUtils.isActivityAlive(activity)) return
        (activity?.let { DtEditDialogFragment.Builder(it, childFragmentManager) })?.apply {
            setDefaultText(titleView?.text?.toString())
            setHint(StringRes2.dt_flash_minutes_input_title_hint)
            // Input is limited to 31 characters.
            setMaxLength(31)
            setResultListener(object : IDtDialogResult<String> {
                override fun onDataResult(title: String?) {
                    if (!title.isNullOrEmpty()) {
                        // A request is sent only for a real change, so confirming "Weekly" while
                        // "Weekly" is already shown sends nothing.
                        if (title != titleView?.text) {
                            updateTitle(title)
                        }
                    }

                }
            })
            setCancelButton(StringRes2.dt_common_cancel, CancelClickListener);
            setConfirmButton(StringRes2.dt_common_sure, ConfirmClickListener)
            setTitleRes(StringRes2.dt_common_rename)
            build()
            show()
        }

        // The click is tracked once for each call that passes the guard.
        FlashMinutesAnalytics.trackClick("clickEditTitle")

    }


    /**
     * 标题重命名
     */
    private fun updateTitle(title: String?) {
        val minutesUpdateRequestModel = MinutesUpdateRequestModel()
        minutesUpdateRequestModel.title = title
        // The task id and the creator uid come from shared singletons at request time, not from
        // the arguments.
        minutesUpdateRequestModel.taskId = FlashMinutesManager.getInstance().taskId
        minutesUpdateRequestModel.creator = UserEngineInterface.getInterfaceImpl().getCurrentUid().toString()

        val pageApi = FlashMinutesApi()
        pageApi.offlineFlashMinutesUpdate(
            minutesUpdateRequestModel,
            object : LoadCallback<MinutesLastModifiedResponseModel>() {
                override fun onLoadSuccess(responseModel: MinutesLastModifiedResponseModel?) {
                    // The callback can arrive after the fragment is detached, so it returns before
                    // touching views or resources.
                    if (!isAdded || !ActivityUtils.isActivityAlive(activity)) {
                        return
                    }
                    // A missing response, a missing status, or any status other than 200 (for
                    // example 403) counts as a failure and leaves the label unchanged.
                    if (responseModel?.statusCode == null || responseModel.statusCode != 200) {
                        ActivityUtils.showToast(getString(StringRes2.dt_flash_minutes_request_fail))
                        Logger7.log(
                            TAG,
                            "rename failed statusCode: ${responseModel?.statusCode} errMessage:${responseModel?.message}"
                        )
                    } else {
                        // The label changes only after the server confirms, so a failed rename
                        // never shows the new title.
                        titleView?.text = title
                        // With an x offset of 0 and a y offset of 60dp, the toast sits 60dp off
                        // the centre.
                        DtToastTool.showWithGravity(getString(StringRes2.dt_flash_minutes_rename_success), Gravity.CENTER, 0, ActivityUtils.dp2px(activity,60.0f))

                        // The broadcast stays inside this app's process; receivers can tell which
                        // record was renamed from the taskId, bizType and bizOrder extras.
                        val redirectIntent = Intent("com.offline.minutes.update.title.success")
                        redirectIntent.putExtra(
                            "taskId",
                            FlashMinutesManager.getInstance().taskId
                        )
                        redirectIntent.putExtra("bizType", FlashMinutesManager.getInstance().bizType)
                        redirectIntent.putExtra("bizOrder", FlashMinutesManager.getInstance().bizOrder)
                        LocalBroadcastManager.getInstance(ResourceUtils.getAppContext()).sendBroadcast(redirectIntent)
                        Logger7.log(TAG, "rename success")

                    }

                }

                override fun onException(code: String?, reason: String?, throwable: Throwable?) {
                    // Codes "14000011", "100" and "501" show the no-permission message; any other
                    // code, null included, shows the generic failure message.
                    when (code) {
                        "14000011", "100", "501" -> {
                            ActivityUtils.showToast(ResourceUtils.getString(StringRes2.dt_flash_minutes_no_edit_permission))

                        }
                        else -> {
                            ActivityUtils.showToast(ResourceUtils.getString(StringRes2.dt_flash_minutes_request_fail))

                        }
                    }
                    // Every exception is logged, whichever toast was shown.
                    Logger7.log(TAG, "rename failed statusCode: $code errMessage:$reason")
                }
            })
    }

    /**
     * The fragment counts as active exactly while its activity is alive.
     */
    override fun isActive(): Boolean {
        return ActivityUtils.isActivityAlive(activity)
    }

    fun updateBackButtonText() {
        // getInt returns 0 when the key is missing; with no arguments bundle the value is null,
        // which is not 0, so the label is then set to null.
        val leftArrow = arguments?.getInt("bundle_key_left_icon", 0)
        if (leftArrow == 0) {
            return
        }
        // The stored int is used as a string resource id.
        backButton?.text = leftArrow?.let { getString(it) }
    }


}
