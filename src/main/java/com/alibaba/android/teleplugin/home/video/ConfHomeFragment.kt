/*
 * A fragment that shows a home list built from schedule items and history records and starts calls
 * when a contact picker reports its choice. In onCreate it registers a local broadcast receiver
 * for that choice and reads the "source" argument. In onViewCreated it builds the presenter and
 * list adapter. Each resume or pull-to-refresh asks the presenter for both lists, and the
 * presenter answers through refreshScheduleList and refreshHistoryList. onStop clears pending
 * handler work and stops the adapter, and onDestroy unregisters the receiver, so the view must be
 * created before onStart touches the adapter.
 */
package com.alibaba.android.teleplugin.home.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.teleconf.data.ConfRecordItem
import com.alibaba.android.teleconf.operation.OperationManager
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin
import com.alibaba.dingtalk.telebase.models.TelQuickStartSource
import unnamed.ColorIds
import unnamed.ConfFeatureFlags
import unnamed.HomePresenter
import unnamed.IntentUtils
import unnamed.LayoutIds
import unnamed.CallLauncher
import unnamed.RouterUtils
import unnamed.ScheduleItem
import unnamed.ConfHomeViewIds

@RegisterPlugin("tele_conf_home_fragment")
open class ConfHomeFragment : DingtalkBaseFragment(), IConfHomeView {
    /**
     * Set in onCreate from the "source" argument, and stays false when there are no arguments or
     * the key is absent.
     */
    @JvmField
    var sourceFlag: Boolean = false

    /**
     * Created in onViewCreated, so it is null before that point, which is why the lifecycle
     * callbacks reach it through safe calls.
     */
    @JvmField
    var presenter: HomePresenter? = null

    /**
     * Assigned in onViewCreated, and requestRefresh, refreshScheduleList and the color setup all
     * depend on it being set.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var recyclerView: RecyclerView

    /**
     * Assigned in onViewCreated, and onStart and onStop use it without a check, so they rely on
     * the view having been created first.
     */
    lateinit var listAdapter: ConfHomeListAdapter

    /**
     * Created in onCreate and set back to null in onDestroy once it is unregistered.
     */
    @JvmField
    var receiver: BroadcastReceiver? = null

    /**
     * Bound to the main looper, and onStop drops every pending callback and message posted to it.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * 本地调用与自动刷新统一调用
     */
    private fun requestRefresh() {
        // The spinner is switched on here, and only refreshScheduleList switches it off, so a
        // history result alone leaves it spinning.
        swipeRefreshLayout.isRefreshing = true
        presenter?.refreshSchedules()
        presenter?.refreshHistory()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.layout_conf_video_home_record
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter sees onActivityCreated only while the feature flag is enabled.
        if (ConfFeatureFlags.isEnabled()) {
            presenter?.onActivityCreated()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        receiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent,
                ) {
                    if ("com.workapp.choose.people.from.contact" == intent.action) {
                        val activityIdentify = IntentUtils.getStringExtraSafely(intent, "activity_identify")
                        val chooseMode = intent.getIntExtra("choose_mode", -1)
                        val list: ArrayList<UserIdentityObject>? = intent.getParcelableArrayListExtra("choose_user_identities")

                        // A missing or empty selection ends handling here, which also keeps
                        // list[0] below valid.
                        if (list == null || list.isEmpty()) {
                            return
                        }

                        // activityIdentify picks the kind of call and chooseMode picks within it,
                        // and any pair not matched here does nothing: for example, VOIP_CALL with
                        // mode 0 starts nothing, while CREATE_CALL with mode 1 quick-starts with
                        // only the first chosen user.
                        if ("CONF_RECORD_ACTIVITY_CREATE_CALL" == activityIdentify) {
                            if (chooseMode == 0) {
                                RouterUtils.getInstance().ctrlClicked("phone_makecall_seleccallee_click")
                                CallLauncher.startCall(this@ConfHomeFragment.context, list, null)
                            } else if (1 == chooseMode) {
                                OperationManager.getInstance().quickStart(
                                    activity,
                                    list[0],
                                    TelQuickStartSource.LOCAL_CONTACT,
                                )
                            }
                        } else if ("CONF_RECORD_ACTIVITY_CREATE_VOIP_CALL" == activityIdentify) {
                            // This identifier acts only on mode 1, unlike the conference branches
                            // below, which act only on mode 0.
                            if (1 == chooseMode) {
                                CallLauncher.startCall(this@ConfHomeFragment.context, list, null)
                            }
                        } else if ("CONF_RECORD_ACTIVITY_CREATE_CONF_CALL" == activityIdentify) {
                            if (chooseMode == 0) {
                                val extras = Bundle()
                                extras.putBoolean("conference_from_home", true)
                                extras.putString("conversation_id", "")
                                CallLauncher.startConfCall(this@ConfHomeFragment.context, list, extras)
                            }
                        } else if ("CONF_RECORD_ACTIVITY_CREATE_VOIP_CONF" == activityIdentify) {
                            if (chooseMode == 0) {
                                val extras = Bundle()
                                extras.putBoolean("conference_from_home", true)
                                extras.putString("conversation_id", "")
                                extras.putInt("conf_type", 2)
                                CallLauncher.startVoipConf(this@ConfHomeFragment.context, list, extras)
                            }
                        } else if ("CONF_RECORD_ACTIVITY_CREATE_VIDEO_CALL" == activityIdentify
                            || "CONF_RECORD_ACTIVITY_CREATE_VIDEO_CALL_OLD" == activityIdentify
                        ) {
                            if (chooseMode == 0) {
                                val extras = Bundle()
                                extras.putString("message", "conf_caller")
                                extras.putInt("conf_video_to_user_type", 1)
                                extras.putBoolean("conf_video_auto", true)
                                extras.putBoolean("conf_video_3g_remind_flag", true)
                                // The OLD identifier gets the same extras as the plain video call,
                                // plus the k_use_old_conf_engine flag.
                                if ("CONF_RECORD_ACTIVITY_CREATE_VIDEO_CALL_OLD" == activityIdentify) {
                                    extras.putBoolean("k_use_old_conf_engine", true)
                                }
                                CallLauncher.startVideoCall(activity, list, extras)
                            }
                        }
                    }
                }
            }
        // Because registration goes through LocalBroadcastManager, only broadcasts sent in-process
        // through it arrive, and context!! throws if the fragment is not attached.
        LocalBroadcastManager.getInstance(context!!).apply {
            registerReceiver(
                receiver as BroadcastReceiver,
                IntentFilter().apply {
                    addAction("com.workapp.choose.people.from.contact")
                },
            )
        }

        val args = arguments
        if (args != null) {
            val fromActivity = args.getBoolean("source", false)
            sourceFlag = fromActivity
        }
    }

    override fun onDestroy() {
        // It is unregistered only when a context is still available, but the field is cleared
        // either way, so a second onDestroy does nothing.
        receiver?.let {
            context?.let { context ->
                LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
            }
            receiver = null
        }
        presenter?.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        // Every resume triggers a full refresh of both lists and shows the spinner.
        requestRefresh()
    }

    override fun onStart() {
        super.onStart()

        // Paired with listAdapter.stop() in onStop.
        listAdapter.start()
    }

    override fun onStop() {
        super.onStop()

        handler.removeCallbacksAndMessages(null)

        listAdapter.stop()

        presenter?.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(ConfHomeViewIds.sw_refresh)
        recyclerView = view.findViewById(ConfHomeViewIds.rv)

        // Both colors are applied only when a context is present, and are skipped otherwise.
        context?.resources?.getColor(ColorIds.ui_common_blue1_color)?.let { swipeRefreshLayout.setColorSchemeColors(it) }
        context?.resources?.getColor(ColorIds.ui_common_bg_z1_color)?.let { swipeRefreshLayout.setProgressBackgroundColorSchemeColor(it) }

        swipeRefreshLayout.setOnRefreshListener {
            requestRefresh()
        }

        // Each view creation builds a new presenter, and the adapter is given that same non-null
        // instance.
        presenter = HomePresenter(this)
        listAdapter = ConfHomeListAdapter(presenter!!)
        recyclerView.adapter = listAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun refreshHistoryList(list: List<ConfRecordItem>?): Boolean {
        // A null list becomes empty, and the spinner is left as it is.
        listAdapter.setHistoryList(list ?: emptyList())
        return true
    }

    override fun refreshScheduleList(list: List<ScheduleItem>?): Boolean {
        // The schedule result is the one that ends the refresh spinner.
        swipeRefreshLayout.isRefreshing = false
        listAdapter.setScheduleList(list ?: emptyList())
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can be called before onViewCreated, hence the isInitialized check; only the first
        // row is redrawn.
        if (isVisibleToUser && ::listAdapter.isInitialized) {
            listAdapter.notifyItemChanged(0)
        }
    }
}
