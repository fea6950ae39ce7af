/*
 * Shows the upload progress and a status hint for the offline flash-minutes record named by the
 * "taskId" argument. initData reads that record on a background thread group, then on the main
 * thread shows its stored percentage, registers a percentage callback and subscribes to offline
 * events, unless the fragment was destroyed first. Offline events rewrite the hint, and a
 * successful record stop closes the activity and opens the detail page. onDestroy sets the
 * destroyed flag and unregisters the callback and the listener, so both registrations are tied to
 * this fragment's lifetime.
 */
package com.alibaba.dingtalk.flashminutes.detail.uploadfile

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventListener
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.offlinerecord.callback.IOfflineFlashMinutesLocalMemoryPercentageCallback
import unnamed.ActivityHelper
import unnamed.ActivityUtils
import unnamed.FlashMinutesAnalytics
import unnamed.FlashMinutesDataOperator
import unnamed.FlashMinutesManager
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.MainHandler3
import unnamed.ResourceUtils
import unnamed.StringRes2
import unnamed.ThreadGroupManager

class FlashMinutesUploadFileFragment : BaseFragment() {
    private var progressView: CircleProgressView? = null
    private var hintView: TextView? = null
    private var memoryCallback: IOfflineFlashMinutesLocalMemoryPercentageCallback? = null
    private var eventListener: IOfflineFlashMinutesEventListener? = null
    private var eventCode: OfflineFlashMinutesEventCode = OfflineFlashMinutesEventCode.STATUS_OK
    /**
     * Read by the posted main-thread block, so nothing is registered after onDestroy has already
     * run its unregistering.
     */
    private var destroyed = false
    /**
     * Stays -1 until initData, and also when the arguments are missing.
     */
    private var taskId: Long? = -1

    override fun getLayoutId(): Int {
        return LayoutRes3.fragment_flash_minutes_upload_file;
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
        val taskProvider = FlashMinutesManager
        taskProvider.getRecord(taskId).unRegisterPercentageCallback(memoryCallback)
        memoryCallback = null
        taskProvider.getService(taskId).unSubcribeOfflineFlashMinutesEvent(eventListener);
        eventListener = null
    }

    private fun openDetailPage() {
        ActivityHelper.closeActivity(activity)
        val detailParams = FlashMinutesDetailParams(taskId.toString(), null, true, "", "9", true)
        FlashMinutesDetailActivity.start(ResourceUtils.getContext(), detailParams)
    }

    private fun subscribeOfflineEvent() {
        // Each code received is stored in eventCode before it is dispatched; codes not listed
        // below change nothing on screen.
        eventListener = IOfflineFlashMinutesEventListener { code, params, conversationCid ->
            eventCode = code
            when (code) {
                OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS -> {
                    // Closes the current activity first, then starts the detail page with
                    // ResourceUtils.getContext() rather than the activity being closed. The taskId
                    // is passed as a string.
                    openDetailPage()
                }
                OfflineFlashMinutesEventCode.STATUS_OFFLINE_RECORD -> {
                    hintView?.apply { this.setText(ResourceUtils.getString(StringRes2.dt_flash_minutes_upload_offline_result_network_error)) }
                }
                OfflineFlashMinutesEventCode.STATUS_UPLOAD_AUDIO_DATA -> {
                    hintView?.setText(ResourceUtils.getString(StringRes2.dt_flahs_minutes_offline_data_transferring))
                }
                else -> {
                }
            }
        }.apply { FlashMinutesManager.getService(taskId).subcribeOfflineFlashMinutesEvent(this) }
    }

    override fun initData() {
        hintView = rootView?.findViewById(IdRes3.tv_hint)
        progressView = rootView?.findViewById(IdRes3.progress_bar)
        taskId = arguments?.getLong("taskId") ?: -1

        // The database read runs off the main thread, and its result is handed back through a
        // main-looper post.
        ThreadGroupManager.getThreadGroup("flash_minutes_normal_thread_group_db").start(Runnable {
            val dataOperator = FlashMinutesDataOperator()
            val record = taskId?.let { dataOperator.getRecord(it) }
            Handler(Looper.getMainLooper()).post {
                if (destroyed) return@post
                record?.let {
                    updateProgress(it.uploadPercentage);
                }

                registerPercentageCallback();

                //监听离线状态
                subscribeOfflineEvent()
            }
        })

        // The first hint is chosen at once from the record's networkStatus: true gives the
        // transferring text and false the network-error text. Later offline events replace it.
        hintView?.text = ResourceUtils.getString(
            if (FlashMinutesManager.getRecord(taskId).networkStatus) {
                StringRes2.dt_flahs_minutes_offline_data_transferring
            } else {
                StringRes2.dt_flash_minutes_upload_offline_result_network_error
            }
        )
        FlashMinutesAnalytics.trackPage(
            "FlashMinutes_UploadFile",
            "flash_minutes_upload_file_page"
        )
    }

    private fun registerPercentageCallback() {

        // Every reported percentage goes to updateProgress, which calls
        // MainHandler3.ensureMainThread before touching the view.
        memoryCallback = IOfflineFlashMinutesLocalMemoryPercentageCallback { percentage ->
            updateProgress(percentage)
        }
        FlashMinutesManager
                .getRecord(taskId).registerPercentageCallback(memoryCallback)
    }

    private fun updateProgress(percentage: Float) {
        // Android views must be updated on the main thread, and both the database result path and
        // the registered callback call this method.
        MainHandler3.ensureMainThread()
        progressView?.setProgress(percentage)
    }

    override fun isActive(): Boolean {
        return ActivityUtils.isActivityAlive(activity)
    }

    companion object

}
