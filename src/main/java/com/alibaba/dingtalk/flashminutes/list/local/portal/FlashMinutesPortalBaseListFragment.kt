/*
 * Abstract base for a paged portal list of minutes tasks: subclasses supply loadData and tracking
 * names, and this class handles views, paging triggers, broadcasts and navigation. Loads are
 * started by the first initViews call, by scrolling to the bottom while hasMore is true, by the
 * refresh button, by pull-to-refresh and by most local broadcasts, and reloadFromStart resets
 * page, typeFilter and hasMore first. Results reach the screen through appendTasks, showEmptyView
 * or showLoadFailed, and taskList is the one list shared with whichever adapter is current.
 * refreshAdapter builds a grid or linear adapter from mode, and then uploading task ids come back
 * through the Callback methods into uploadingTaskIds and the adapter.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminutes.base.AbstractBaseRecyclerViewAdapter
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams
import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType
import com.alibaba.dingtalk.flashminutes.engine.portal.impl.FlashMinutesPortalDataService
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import com.alibaba.dingtalk.flashminutes.list.local.FlashMinutesListParams
import com.alibaba.dingtalk.flashminutes.list.local.adapter.FlashMinutesPortalBaseListAdapter
import com.alibaba.dingtalk.flashminutes.list.local.adapter.FlashMinutesPortalCardAdapter
import com.alibaba.dingtalk.flashminutes.list.local.adapter.FlashMinutesPortalListAdapter
import com.alibaba.wukong.Callback
import unnamed.ActionDialog
import unnamed.ActivityUtils
import unnamed.Analytics
import unnamed.FeatureManager
import unnamed.FlashMinutesEventSender
import unnamed.FlashMinutesIdRes
import unnamed.FlashMinutesLayoutRes
import unnamed.FlashMinutesManager
import unnamed.FlashMinutesStrRes
import unnamed.ItemModel
import unnamed.ItemPickerDialog
import unnamed.Logger
import unnamed.MainHandler
import unnamed.OfflineFlashMinutesCheckUtils
import unnamed.OfflineFlashMinutesManager
import unnamed.ResourceUtils
import unnamed.TaskActionParams
import unnamed.ThreadGroupManager
import unnamed.ViewUtils

/**
 * As a Callback of a list of longs, this fragment receives the ids of tasks being uploaded from
 * OfflineFlashMinutesManager queries.
 */
abstract class FlashMinutesPortalBaseListFragment : BaseFragment(), Callback<MutableList<Long>> {
    /**
     * Read from the "config" argument in initViews and handed to every adapter that
     * createLayoutManager builds.
     */
    private var listParams: FlashMinutesListParams? = null

    /*
       分页page
    */
    var page: Int = 0

    /*
     卡片化 item间隙
    */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    /*
     从外面控制刷新的消息
    */
    var refreshTypes: List<Int>? = null

    //空状态
    var emptyView: View? = null

    //加载失败后的view
    var loadFailView: View? = null
    /**
     * Its text is chosen by showEmptyView from the selected type name.
     */
    protected var noContentText: TextView? = null

    /**
     * 上传中的任务列表
     */
    var uploadingTaskIds: MutableList<Long>? = null
        /**
         * Only onSuccess assigns it, and only with a non-null list. Until then, the
         * "upload_status" value sent when opening offline minutes is the string "null" rather than
         * "true" or "false".
         */
        private set
    var refreshButton: TextView? = null
    /**
     * Looked up after the first loadData call in initViews, so that first load runs while this is
     * still null.
     */
    var refreshableView: FlashMinutesRefreshableView? = null

    //列表组件
    protected var recyclerView: RecyclerView? = null
    /**
     * Null means the next refreshAdapter must build a new adapter and layout manager; the
     * switch-mode broadcast clears it for that reason.
     */
    var adapter: FlashMinutesPortalBaseListAdapter? = null

    /*
    二次确认dialog
    */
    var pendingAction: ActionDialog? = null

    //接收广播的receiver类
    private var receiver: BroadcastReceiver? = null

    var checkedItems: ArrayList<ItemModel?> = ArrayList()

    /**
     * The same instance is passed to each adapter via setList, so appendTasks adds to what the
     * adapter shows.
     */
    var taskList: MutableList<PortalTaskModel> = mutableListOf()
    /**
     * Gates loading on scroll; appendTasks sets it false on a null or empty page, and
     * reloadFromStart sets it true again.
     */
    var hasMore = true
    /**
     * 2 selects the two-column card grid, and any other value selects the linear list; the
     * switch-mode broadcast sets it, defaulting to 1.
     */
    var mode = 1
    var typeFilter = "0"
    /**
     * Starts from the data service's current org name, with null turned into ""; org broadcasts
     * then replace it.
     */
    var orgName: String = ""

    override fun getLayoutId(): Int {
        return FlashMinutesLayoutRes.flash_minutes_list_v2_layout
    }

    override fun initViews() {
        recyclerView = rootView.findViewById(FlashMinutesIdRes.recycler_view)
        emptyView = rootView.findViewById(FlashMinutesIdRes.portal_list_empty_view)
        loadFailView = rootView.findViewById(FlashMinutesIdRes.portal_list_load_fail_view)
        noContentText = rootView.findViewById(FlashMinutesIdRes.no_content)
        refreshButton = rootView.findViewById(FlashMinutesIdRes.tv_refresh)
        // The safe cast leaves listParams null when the argument is missing or of another type.
        listParams = arguments?.getSerializable("config") as? FlashMinutesListParams
        // Built once so that createLayoutManager can add and remove the same decoration instance
        // when the mode changes.
        itemDecoration = FLashMnutesPortalCardSpaceItemDecoration(ActivityUtils.dp2px(context, 16f),
                ActivityUtils.dp2px(context, 16f), 0, ActivityUtils.dp2px(context, 25f))
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // load the next page once the list can no longer scroll down
                if (!recyclerView.canScrollVertically(1) && hasMore) {
                    loadData()
                }
            }
        })
        refreshButton?.setOnClickListener { loadData() }
        // Registered before the first load so broadcasts sent while it runs still trigger a
        // reload.
        registerReceivers()
        orgName = FlashMinutesPortalDataService.instance.getCurrentOrgName() ?: ""
        loadData()
        refreshableView = rootView.findViewById(FlashMinutesIdRes.refreshable_view)
        refreshableView?.setOnRefreshListener(object : FlashMinutesRefreshableView.PullToRefreshListener {
            override fun onRefresh() {
                reloadFromStart()
                // The spinner is closed after a fixed 5000 ms, whether or not the reload has
                // finished or failed.
                MainHandler.get().postDelayed({
                    refreshableView?.finishRefreshing()
                }, 5000L)
            }
        })
    }

    private fun registerReceivers() {
        val intentFilter = IntentFilter()
        // These action strings must match the senders' exactly, including the two "minuttes" org
        // actions.
        intentFilter.addAction("com.flash.minutes.detail.delete")
        intentFilter.addAction("com.flash.minutes.record.create")
        intentFilter.addAction("com.offline.minutes.end.success")
        intentFilter.addAction("com.flash.minutes.detail.update")
        intentFilter.addAction("com.flash.minutes.create_live")
        intentFilter.addAction("com.flash.minutes.switch.mode")
        intentFilter.addAction("com.flash.minuttes.one.org")
        intentFilter.addAction("com.flash.minuttes.multy.org")
        intentFilter.addAction("com.flash.minutes.refresh.biztype.list")
        intentFilter.addAction("com.flash.minutes.key.words.query.complete")
        intentFilter.addAction("com.offline.minutes.update.title.success")
        intentFilter.addAction("com.flash.minutes.set.uploading.status")
        intentFilter.addAction("com.flash.minutes.updata.list")
        intentFilter.addAction("com.flash.minutes.media.ready")
        //创建receiver类
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Logger.log("FlashMinutesPortalBaseListFragment", "[onReceive]: " + intent?.action)
                // Actions without their own branch, such as delete, create or media ready, fall to
                // else and reload from page 0.
                when (intent?.action) {
                    "com.flash.minuttes.one.org" -> {
                        // The extra key is the action string itself; a null or empty value clears
                        // orgName to "".
                        val org = intent.getStringExtra("com.flash.minuttes.one.org")
                        if (org.isNullOrEmpty()) {
                            orgName = ""
                        } else {
                            orgName = org
                        }
                        reloadFromStart()
                    }
                    "com.flash.minuttes.multy.org" -> {
                        val org = intent.getStringExtra("com.flash.minuttes.multy.org")
                        if (org.isNullOrEmpty()) {
                            orgName = ""
                        } else {
                            orgName = org
                        }
                        reloadFromStart()
                    }
                    "com.flash.minutes.refresh.biztype.list" -> {
                        refreshTypes = intent.getIntegerArrayListExtra("refresh_list") as List<Int>
                        reloadFromStart()
                    }

                    "com.flash.minutes.switch.mode" -> {
                        // A mode switch does not reload data: clearing adapter makes
                        // refreshAdapter rebuild the layout for the existing taskList and query
                        // upload status again.
                        mode = intent.getIntExtra("portal_mode", 1)
                        adapter = null
                        refreshAdapter()
                    }
                    "com.flash.minutes.set.uploading.status" -> {
                        // When offline is enabled, the recording query answers through onSuccess;
                        // otherwise doCompletion cleans up and uploads on a background thread.
                        if (FeatureManager.isOfflineEnabled()) {
                            OfflineFlashMinutesManager.queryRecordingMinutes2(this@FlashMinutesPortalBaseListFragment)
                        } else {
                            doCompletion()
                        }
                    }
                    "com.flash.minutes.updata.list" -> {
                        reloadFromStart()
                    }
                    else -> {
                        reloadFromStart()
                    }
                }
            }
        }
        //动态注册
        context?.let { LocalBroadcastManager.getInstance(it).registerReceiver(receiver as BroadcastReceiver, intentFilter) }
    }

    abstract fun getTrackingTag(): String

    abstract fun getTrackingScene(): String

    /*
    创建大列表的adapter和layoutManager
    */
    fun createLayoutManager(): RecyclerView.LayoutManager {
        OfflineFlashMinutesCheckUtils()
        // mode 2 shows the list as cards in a grid
        return if (mode == 2) {
            // Grid mode adds the card spacing decoration and a 16 dp right margin, and the list
            // branch below undoes both.
            adapter = FlashMinutesPortalCardAdapter()
            itemDecoration.let {
                if (it != null) {
                    recyclerView?.addItemDecoration(it)
                }
            }
            recyclerView?.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.let {
                it.rightMargin = ActivityUtils.dp2px(context, 16f)
            }
            // Two columns per row.
            GridLayoutManager(context, 2)
        } else {
            adapter = FlashMinutesPortalListAdapter()
            itemDecoration.let {
                if (it != null) {
                    recyclerView?.removeItemDecoration(it)
                }
            }
            recyclerView?.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.let {
                it.rightMargin = 0
            }
            LinearLayoutManager(context)
        }.also {
            adapter?.listParams = listParams
            adapter?.setList(taskList)
            adapter?.setOnItemClickListener(object : AbstractBaseRecyclerViewAdapter.OnItemClickListener<Any> {
                override fun onItemClick(view: View?, viewHolder: AbstractBaseRecyclerViewAdapter.BaseViewHolder<Any>?) {
                    val item = viewHolder?.item
                    if (item is PortalTaskModel) {
                        val data: PortalTaskModel = item
                        Logger.log("FlashMinutesPortalBaseListFragment", "[onClick]: data:$data")
                        Analytics.trackItem(data.businessType?.toString(), data.businessOrder)
                        //跳转详情页
                        if (FeatureManager.isOfflineSupported() && OfflineFlashMinutesBizType.isOfflineBizType(data.businessType)) {
                            // recordType 1 with status 0 or status 5 shows a toast and returns, so
                            // nothing is opened and the parent sheet stays open.
                            if ((data.recordType != null && data.recordType == 1) && (data.status != null && data.status == 0)) {
                                //本地录音
                                DtToastTool.showToast(ResourceUtils.getString(FlashMinutesStrRes.dt_flash_minutes_screen_recording), Toast.LENGTH_SHORT)
                                return
                            }
                            if ((data.recordType != null && data.recordType == 1) && (data.status != null && data.status == 5)) {
                                //flash_minutes_screen_converting 转码中
                                DtToastTool.showToast(ResourceUtils.getString(FlashMinutesStrRes.dt_flash_minutes_screen_converting), Toast.LENGTH_SHORT)
                                return
                            }
                        }
                        // Offline business types open through FlashMinutesInterface with a map of
                        // string values; all others open the detail activity with the id and uuid.
                        if (OfflineFlashMinutesBizType.isOfflineBizType(data.businessType)) {
                            context?.let {
                                FlashMinutesInterface.instance.openOfflineMinutes(it, mapOf("taskId" to data.taskId?.toString(),
                                                "status" to data.status?.toString(),
                                                "bizOrder" to data.bizId,
                                                "bizType" to data.bizType?.toString(),
                                                "title" to data.title,
                                                "from" to "2",
                                                "upload_status" to uploadingTaskIds?.contains(data.taskId).toString(),
                                                "deviceId" to data.deviceId,
                                                "minutesId" to data.uuid))
                            }
                        } else {
                            FlashMinutesDetailActivity.start(context, FlashMinutesDetailParams(data.id?.toString(), data.uuid, false, "", "2"))
                        }
                        // When hosted in a bottom-sheet container, the sheet is dismissed after
                        // navigation starts.
                        if (parentFragment is AbstractBottomSheetDialogContainerFragment) {
                            (parentFragment as AbstractBottomSheetDialogContainerFragment).dismissDialogFragment()
                        }
                    }
                }
            })
            adapter?.setOnMoreMenuClickListener(object : AbstractBaseRecyclerViewAdapter.onMoreMenuClickListener {
                override fun onMoreMenuClick(item: Any?) {
                    if (item is PortalTaskModel) {
                        Logger.log("FlashMinutesPortalBaseListFragment", "[onClick]: showMoreDialog")
                        showMoreDialog(item)
                    }
                }
            })
        }
    }

    /**
     * Always shows the list and hides the empty and failure views, then either builds the adapter
     * on first use or rebinds taskList to the existing one.
     */
    fun refreshAdapter() {
        ViewUtils.setVisibility(recyclerView, View.VISIBLE)
        ViewUtils.setVisibility(emptyView, View.GONE)
        ViewUtils.setVisibility(loadFailView, View.GONE)
        if (adapter == null) {
            val layoutManager = createLayoutManager()
            recyclerView?.setLayoutManager(layoutManager)
            recyclerView?.setAdapter(adapter)
            // The upload-status query runs only when a new adapter was built; plain rebinds keep
            // the ids already set.
            if (FeatureManager.isOfflineEnabled()) {
                OfflineFlashMinutesManager.queryRecordingMinutes2(this)
            } else {
                doCompletion()
            }
        } else {
            adapter?.setList(taskList)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Runs on the db thread group, over a copy of taskList taken here, as the main thread goes on
     * changing the list. Tasks with status 4 have their local folder and task record removed
     * before pending minutes are uploaded, with this fragment as the callback.
     */
    private fun doCompletion() {
        // A snapshot is taken on the calling thread so the background loop does not iterate
        // taskList while it changes.
        val tasks = taskList.toList()
        ThreadGroupManager.getThreadGroup("flash_minutes_normal_thread_group_db").start {
            for (task in tasks) {
                if (task.status != null && task.status == 4) {
                    OfflineFlashMinutesManager.deleteTaskFolder(task.taskId)
                    FlashMinutesManager.deleteTask(task.taskId)
                }
            }
            OfflineFlashMinutesManager.uploadPendingMinutes(this)
        }
    }

    /**
     * The answer can arrive after the screen is gone, so nothing is touched unless the activity is
     * still alive.
     */
    override fun onSuccess(t: MutableList<Long>?) {
        if (!ActivityUtils.isAlive(activity)) {
            Logger.log("OfflineFlashMinutesBaseListFragment", "callBack activity is not activity")
            return
        }
        val taskIds = t
        // A null list is ignored, leaving the previous uploading ids in place.
        if (null != taskIds) {
            uploadingTaskIds = taskIds
            adapter?.taskIds = taskIds
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Progress and errors are ignored, so uploadingTaskIds keeps its last successful value.
     */
    override fun onProgress(t: MutableList<Long>?, taskId: Int) {}

    override fun onException(code: String?, reason: String?) {}

    /**
     * Applies the same activity-alive check that onSuccess uses.
     */
    override fun isActive(): Boolean {
        return ActivityUtils.isAlive(activity)
    }

    /**
     * taskList is not cleared here; loadData is called with page 0, typeFilter "0" and hasMore
     * true.
     */
    fun reloadFromStart() {
        page = 0
        typeFilter = "0"
        hasMore = true
        loadData()
    }

    /**
     * Any picker item click, whatever its position, opens the confirmation dialog for this task.
     * Its Runnable sends a delete event carrying taskId, bizOrder and bizType.
     */
    private fun showMoreDialog(data: PortalTaskModel) {
        ItemPickerDialog(context, fragmentManager).show(data.title, AdapterView.OnItemClickListener { _, _, _, _ ->
            val params = TaskActionParams(data.uuid,
                    data.businessType,
                    data.taskId,
                    data.flashUserInfo?.uid?.toString(),
                    data.businessOrder,
                    OfflineFlashMinutesBizType.isOfflineBizType(data.businessType)
            )
            // Kept in a field so the dialog stays referenced after this listener returns.
            pendingAction = ActionDialog(activity, params, data.title, Runnable {
                FlashMinutesEventSender.sendDeleteEvent(Bundle().apply {
                    putString("taskId", data.taskId?.toString())
                    putString("bizOrder", data.businessOrder)
                    putString("bizType", data.businessType?.toString())
                })
            })
            pendingAction?.show()
        })
    }

    override fun onDestroy() {
        // Unregisters with the context available at destroy time, mirroring the registration in
        // registerReceivers.
        receiver?.let { context?.let { ctx -> LocalBroadcastManager.getInstance(ctx).unregisterReceiver(it) } }
        super.onDestroy()
    }

    /**
     * A null or empty page ends paging and returns without touching the adapter or the views.
     */
    fun appendTasks(newTasks: List<PortalTaskModel>?) {
        if (null == newTasks || newTasks.isEmpty()) {
            this.hasMore = false
            return
        }
        this.taskList.addAll(newTasks)
        adapter?.setList(taskList)
        adapter?.notifyDataSetChanged()
        // After each non-empty page, the uploading ids are queried again when offline is enabled,
        // so new rows get their upload state through onSuccess.
        if (FeatureManager.isOfflineEnabled()) {
            OfflineFlashMinutesManager.queryRecordingMinutes2(this)
        }
    }

    fun showEmptyView() {
        // A null or empty selected type name, or the literal "全部", gives the general empty tip;
        // any other name gives the type-specific tip.
        if (FlashMinutesPortalDataService.instance.getSelectedTypeName() == null || FlashMinutesPortalDataService.instance.getSelectedTypeName()?.toString()?.isEmpty() == true || FlashMinutesPortalDataService.instance.getSelectedTypeName()!!.contentEquals("全部")) {
            noContentText?.text = getString(FlashMinutesStrRes.dt_flash_minutes_list_empty_tips)
        } else {
            noContentText?.text = getString(FlashMinutesStrRes.dt_flash_minutes_select_type_empty_tips)
        }
        ViewUtils.setVisibility(recyclerView, View.GONE)
        ViewUtils.setVisibility(emptyView, View.VISIBLE)
        // The empty state is tracked with getTrackingTag, while a failed load uses
        // getTrackingScene.
        Analytics.track("FlashMinutes_List", getTrackingTag())
    }

    /**
     * Called from initViews, the scroll listener, the refresh button and reloadFromStart, and it
     * reads the paging fields set above.
     */
    abstract fun loadData()

    /**
     * Only the list is hidden here; emptyView is left as it was, and refreshAdapter hides both
     * again on the next success.
     */
    fun showLoadFailed() {
        ViewUtils.setVisibility(recyclerView, View.GONE)
        ViewUtils.setVisibility(loadFailView, View.VISIBLE)
        Analytics.track("FlashMinutes_List", getTrackingScene())
    }

    companion object
}
