/*
 * An abstract list fragment that loads the offline minutes tasks for one business type and order,
 * shows them in a recycler view, and opens a task's detail page when a row is tapped. initData
 * reads the fragment arguments, registers a local broadcast receiver and calls loadTasks, and
 * every matching broadcast runs loadTasks again. A non-empty response goes to the subclass hook
 * showListView and an empty one to showEmptyView; updateDetails refills taskDetails and builds a
 * new adapter. The class is also a Callback<List<Long>>: cleanupOfflineFiles passes itself to
 * uploadPendingMinutes, and onSuccess stores the returned ids and marks them selected in the
 * adapter.
 */
package com.alibaba.dingtalk.flashminutes.list.local.offline

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesRequest
import com.alibaba.dingtalk.flashminutes.idl.model.QueryBizMinutesResponseV2
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.flashminutes.list.local.FlashMinutesListParams
import com.alibaba.dingtalk.flashminutes.list.local.adapter.OfflineFlashMinutesDocListAdapter
import com.alibaba.dingtalk.flashminutes.list.local.adapter.OfflineFlashMinutesFlashMeetingAndBottomListAdapter
import com.alibaba.dingtalk.flashminutes.list.local.adapter.OfflineFlashMinutesListAdapter
import com.alibaba.dingtalk.flashminutes.list.local.auth.OfflineFlashMinutesUserRole
import com.alibaba.wukong.Callback
import unnamed.ActionDialog
import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.FloatWindowFeatureFlags
import unnamed.FlashMinutesFeatureFlags
import unnamed.FileNameParser
import unnamed.FlashMinutesApi
import unnamed.FlashMinutesEventSender
import unnamed.FlashMinutesManager
import unnamed.IdRes3
import unnamed.ItemModel
import unnamed.ItemPickerDialog
import unnamed.LayoutRes3
import unnamed.LoadCallback
import unnamed.Logger7
import unnamed.OfflineFlashMinutesCheckUtils
import unnamed.OfflineFlashMinutesManager
import unnamed.PairBuilder
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.TaskActionParams
import unnamed.ThreadGroupManager
import unnamed.ViewTypeChecker

/**
 * 一闪离线纪要列表基类
 */
abstract class OfflineFlashMinutesBaseListFragment() : BaseFragment(), Callback<List<Long>> {
    /**
     * Set in initData by parsing the "bizType" argument; null when the argument is missing or
     * can't be parsed, and then setupAdapter builds no adapter.
     */
    var bizType: Int? = 0
        private set
    var bizOrder: String? = ""
        private set
    /**
     * Falls back to Editor when no "userRole" argument is given; isBlocked, canEdit and the detail
     * page all read it.
     */
    var userRole: OfflineFlashMinutesUserRole = OfflineFlashMinutesUserRole.Editor
        private set
    var bizTitle: String? = ""
        private set
    var corpId: String? = ""
        private set
    private var needsRefresh = true
    val checkUtils = OfflineFlashMinutesCheckUtils()
    override fun getLayoutId(): Int = LayoutRes3.offline_flash_minutes_base_list_layout
    /**
     * Ids delivered by onSuccess. Until the first callback this is null, so the "upload_status"
     * value passed on click is the string "null" rather than "true" or "false".
     */
    var taskIds: List<Long>? = null
        private set
    protected var listParams: FlashMinutesListParams? = null
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Replaced by a new instance on every updateDetails, so listeners are attached again on each
     * reload.
     */
    private var adapter: OfflineFlashMinutesListAdapter? = null
    /**
     * Kept as one val instance and handed to each adapter; updateDetails refills it in place, and
     * cleanupOfflineFiles copies it before working off the main thread.
     */
    val taskDetails: MutableList<FlashTaskDetailV2> = mutableListOf()
    private val itemModels = mutableListOf<ItemModel>()

    companion object {
        private const val TAG = "OfflineFlashMinutesBaseListFragment"
    }

    private var receiver: BroadcastReceiver? = null
    private var actionDialog: ActionDialog? = null

    override fun onDestroy() {
        // Undoes registerReceiver. If the fragment has no context at this point, the receiver is
        // not unregistered.
        receiver?.let { r ->
            context?.let { c -> LocalBroadcastManager.getInstance(c).unregisterReceiver(r) }
        }
        super.onDestroy()
    }

    /**
     * 加载数据
     */
    fun loadTasks() {
        // Built from bizType and bizOrder, so this is only meaningful after initData has read the
        // arguments.
        val req = QueryBizMinutesRequest()
        req.businessType = bizType
        req.businessOrder = bizOrder
        FlashMinutesApi().queryBizMinutesV3(req, object : LoadCallback<QueryBizMinutesResponseV2?>() {
            override fun onLoadSuccess(response: QueryBizMinutesResponseV2?) {
                // The response may arrive after the host activity is gone; it is dropped so no
                // view is touched.
                if (!ActivityUtils.isActive(activity)) {
                    Logger7.info(TAG, "[queryBizMinutesV3]: activity not active")
                    return
                }
                // A null response or null details changes nothing, and the current list stays on
                // screen.
                response?.details?.let { details ->
                    if (details.isEmpty()) {
                        Logger7.info(TAG, "[queryBizMinutesV3]: showEmptyView")
                        showEmptyView()
                    } else {
                        Logger7.info(TAG, "[queryBizMinutesV3]: showListView")
                        showListView(details)
                    }
                }
            }

            // Failures are only logged, and the list keeps its previous state.
            override fun onException(code: String?, reason: String?, e: Throwable?) {
                Logger7.info(TAG, "[queryBizMinutesV3]: bizType: $bizType,bizOrder: $bizOrder" + ",  code: $code, reason: $reason")
            }

        })
    }

    /**
     * Hooks called by loadTasks: the first for an empty detail list, the second for at least one
     * detail.
     */
    abstract fun showEmptyView()
    abstract fun showListView(details: List<FlashTaskDetailV2>)
    override fun isActive() = ActivityUtils.isActive(activity)
    override fun onException(code: String?, reason: String?) {
    }

    /**
     * Receives the result of uploadPendingMinutes. A null list is ignored. Otherwise the ids are
     * stored even if no adapter exists yet, so later clicks still see them.
     */
    override fun onSuccess(taskIds: List<Long>?) {
        if (!ActivityUtils.isActive(activity)) {
            Logger7.info(TAG, "callBack activity is not activity")
            return
        }
        taskIds?.let {
            this.taskIds = it
            adapter?.setSelectedIds(it)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onProgress(taskIds: List<Long>?, progress: Int) {
    }

    /**
     * 刷新适配器数据
     */
    fun updateDetails(list: List<FlashTaskDetailV2>) {
        // Cleared and refilled instead of reassigned because the field is a val that adapters
        // reference.
        taskDetails.clear()
        taskDetails.addAll(list)
        // Each refresh builds a fresh adapter and layout manager instead of updating the old
        // adapter.
        setupAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }

    /**
     * 注册广播
     */
    fun registerReceiver() {
        // Any of these actions leads to the same full reload; the intent's extras are not read.
        val filter = IntentFilter().apply {
            addAction("com.flash.minutes.detail.delete")
            addAction("com.flash.minutes.record.create")
            addAction("com.offline.minutes.end.success")
            addAction("com.flash.minutes.detail.update")
            addAction("com.flash.minutes.key.words.query.complete")
            addAction("com.flash.minutes.media.ready")
            addAction("com.flash.minutes.updata.list")
            addAction("com.flash.minutes.set.uploading.status")
        }
        // Every broadcast starts a separate request, so a burst of events causes several reloads.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Logger7.info(TAG, "[onReceive]: ${intent?.action}")
                loadTasks()
            }
        }
        // Without a context the receiver object is created but never registered.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(receiver!!, filter)
        }
    }

    fun setupAdapter() {
        // Both the context and bizType must be non-null: a doc type gives the doc adapter and any
        // other type the meeting and bottom adapter. If either is null the result is null and
        // every adapter call below does nothing.
        adapter = when (context?.let { c -> bizType?.let { t -> ViewTypeChecker.isDocType(t) } }) {
            true -> {
                context?.let { OfflineFlashMinutesDocListAdapter(it) }
            }
            false -> {
                context?.let { OfflineFlashMinutesFlashMeetingAndBottomListAdapter(it) }
            }
            null -> null
        }
        adapter?.setListParams(listParams)
        adapter?.list = taskDetails
        // Clicks first pass the ownership and view-permission checks, then the screen-recording
        // status checks, then open the detail page and close any enclosing bottom sheet.
        adapter?.setOnItemClickListener(object : AbstractBaseRecyclerViewAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(view: View, holder: AbstractBaseRecyclerViewAdapter.BaseViewHolder<Any?>) {
                (holder.data as? FlashTaskDetailV2)?.let { data ->
                    if (isBlocked(data)) return
                    Logger7.info(TAG, "[onClick] bizType: $bizType," + "bizOrder: $bizOrder, data:$data")
                    FlashMinutesAnalytics.reportClick(data)
                    // Only when the float window flag is on and the type is an offline one: a
                    // recordType 1 task with status 0 or 5 shows a toast and does not open.
                    if (FloatWindowFeatureFlags.isEnabled() && OfflineFlashMinutesBizType.isOfflineBizType(data.businessType)) {
                        if (data.recordType == 1) {
                            if (data.status == 0) {
                                DtToastTool.showToast(ResourceUtils.getString(StringRes2.dt_flash_minutes_screen_recording), Toast.LENGTH_SHORT)
                                return
                            } else if (data.status == 5) {
                                DtToastTool.showToast(ResourceUtils.getString(StringRes2.dt_flash_minutes_screen_converting), Toast.LENGTH_SHORT)
                                return
                            }
                        }
                    }
                    // String concatenation, so businessType 3 gives "5003" and a null businessType
                    // gives "500null".
                    val from = "500" + data.businessType
                    context?.let {
                        // upload_status is "true" when the task id is among the ids from the last
                        // onSuccess.
                        FlashMinutesInterface.getInstance().openMinutesDetail(
                            it, mapOf(
                                PairBuilder.pair("taskId", data.taskId?.toString()),
                                PairBuilder.pair("status", data.status?.toString()),
                                PairBuilder.pair("bizOrder", data.businessOrder),
                                PairBuilder.pair("bizType", data.businessType?.toString()),
                                PairBuilder.pair("title", data.title),
                                PairBuilder.pair("userRole", userRole.userRole),
                                PairBuilder.pair("from", from),
                                PairBuilder.pair("upload_status", taskIds?.contains(data.taskId).toString()),
                                PairBuilder.pair("minutesId", data.uuid),
                                PairBuilder.pair("deviceId", data.deviceId),
                            )
                        )
                    }
                    (parentFragment as? AbstractBottomSheetDialogContainerFragment)?.dismissDialogFragment()
                }
            }
        })
        // The overflow menu opens the action picker for that task only when the item is a
        // FlashTaskDetailV2.
        adapter?.setOnMoreMenuClickListener(object : AbstractBaseRecyclerViewAdapter.onMoreMenuClickListener {
            override fun onMoreMenuClick(item: Any?) {
                (item as? FlashTaskDetailV2)?.let {
                    Logger7.info(TAG, "[onClick]: showMoreDialog")
                    showMoreDialog(it)
                }

            }
        })
    }


    /**
     * 当前角色是否具备编辑权限
     */
    fun canEdit() = OfflineFlashMinutesUserRole.canEdit(userRole)

    /**
     * 是否阻止查看
     */
    fun isBlocked(data: FlashTaskDetailV2): Boolean {
        // The ownership check runs first, so its log line wins when both checks fail; failing
        // either one blocks the click.
        if (!checkUtils.checkRecordingOwnership(data)) {
            Logger7.info(TAG, "bizType: $bizType,bizOrder: $bizOrder, others is recording")
            return true
        }
        if (!checkUtils.checkViewAuth(OfflineFlashMinutesBizType.fromValue(data.businessType), userRole)) {
            Logger7.info(TAG, "bizType: $bizType,bizOrder: $bizOrder, no rights view")
            return true
        }
        return false
    }

    /**
     * Needs both edit rights for the role and the feature flag.
     */
    fun canUploadMinutes() = canEdit() && FlashMinutesFeatureFlags.isEnabled()

    /**
     * recyclerView is looked up first because updateDetails sets its adapter. The receiver is
     * registered before the first load, so broadcasts sent during that load also start a reload.
     */
    override fun initData() {
        recyclerView = contentView.findViewById(IdRes3.recycler_view)
        bizOrder = arguments?.getString("bizOrder")
        bizTitle = arguments?.getString("bizTitle")
        bizType = arguments?.getString("bizType")?.let { FileNameParser.parseIntOrNull(it) }
        corpId = arguments?.getString("corpId")
        // A missing argument falls back to the Editor role's own string, which fromUserRole maps
        // back to a role.
        userRole =
            OfflineFlashMinutesUserRole.fromUserRole(arguments?.getString("userRole") ?: OfflineFlashMinutesUserRole.Editor.userRole)
        // Any value that is not a FlashMinutesListParams leaves listParams null, and each new
        // adapter receives that null.
        listParams = (arguments?.getSerializable("config")) as? FlashMinutesListParams
        registerReceiver()
        loadTasks()
        Logger7.info(TAG, "bizType: $bizType,bizOrder: $bizOrder, userRole: $userRole,corpId: $corpId")
    }

    /**
     * 清理状态为 4 的任务，并检查待上传的纪要
     */
    fun cleanupOfflineFiles() {
        // Runs on the database thread group, over a copy of taskDetails taken here, as a reload on
        // the main thread refills the list. Tasks with status 4 have their folder and their task
        // record deleted. After that, pending minutes are uploaded, and the result comes back
        // through this fragment's onSuccess.
        val details = taskDetails.toList()
        ThreadGroupManager.instance.getThreadGroup("flash_minutes_normal_thread_group_db").start {
            details.forEach {
                if (it.status == 4) {
                    OfflineFlashMinutesManager.instance.deleteTaskFolder(it.taskId)
                    FlashMinutesManager.getInstance().deleteTask(it.taskId)
                }
            }
            OfflineFlashMinutesManager.instance.uploadPendingMinutes(this)
        }
    }

    fun showMoreDialog(detail: FlashTaskDetailV2) {
        // Whichever row is picked, position and id are ignored and the same action dialog opens
        // for this task.
        ItemPickerDialog(context, fragmentManager).run {
            show(detail.title, object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Carries the task's businessType, taskId and the owner's uid as a string; a
                    // missing flashUserInfo gives a null uid.
                    val params = TaskActionParams(
                        null, detail.businessType, detail.taskId,
                        detail.flashUserInfo?.uid?.toString(), null, true
                    )
                    // The runnable sends a delete event with the taskId, bizOrder and bizType of
                    // this task; ActionDialog decides when it runs.
                    actionDialog = ActionDialog(
                        activity, params, detail.title,
                        object : Runnable {
                            override fun run() {
                                val bundle = Bundle().apply {
                                    putString("taskId", detail.taskId?.toString())
                                    putString("bizOrder", detail.businessOrder)
                                    putString("bizType", detail.businessType?.toString())
                                }
                                FlashMinutesEventSender.sendDeleteEvent(bundle)
                            }
                        })
                    // The field keeps only the latest dialog; opening another replaces the
                    // reference.
                    actionDialog?.show()
                }
            })
        }
    }

}
