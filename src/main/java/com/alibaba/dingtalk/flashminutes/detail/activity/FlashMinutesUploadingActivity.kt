/*
 * Shows an upload screen made of a title fragment and an upload-file fragment, opened through
 * start with a title and task id passed as intent extras. onCreate sets the layout, creates both
 * fragments, then installs each one into its container with arguments read from the intent. The
 * fragment references are kept on the activity and cleared in onDestroy.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import com.alibaba.dingtalk.flashminutes.detail.title.FlashMinutesDetailTitleFragment
import com.alibaba.dingtalk.flashminutes.detail.uploadfile.FlashMinutesUploadFileFragment

import unnamed.FlashMinutesLogger
import unnamed.IdRes3
import unnamed.LayoutRes3

class FlashMinutesUploadingActivity : DingtalkBaseActivity() {
    companion object {
        /**
         * Does nothing if the context is null or the title is null or empty; taskId may be null.
         */
        fun start(context: Context?, title: String?, taskId: Long?) {
            if (context != null && title != null && title.isNotEmpty()) {
                FlashMinutesLogger.log(TAG, "start: title = [" + title + "]")
                val intent = Intent(context, FlashMinutesUploadingActivity::class.java)
                intent.putExtra("title", title)
                intent.putExtra("taskId", taskId)
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // If an instance already sits in the task, the activities above it are cleared.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }
        }

        private const val TAG = "FlashMinutesUploadingActivity"
    }

    var titleFragment: FlashMinutesDetailTitleFragment? = null
    var uploadFileFragment: FlashMinutesUploadFileFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first so that title_container and upload_container exist when the
        // fragments are added.
        setContentView(LayoutRes3.activiy_flash_minutes_uploading)
        uploadFileFragment = FlashMinutesUploadFileFragment()
        titleFragment = FlashMinutesDetailTitleFragment()
        initTitleFragment()
        initUploadFragment()
    }

    fun initTitleFragment() {
        val title = intent.getStringExtra("title")
        val bundle = Bundle()
        bundle.putString("detail_title", title)
        bundle.putBoolean("hide_more_button", true)
        titleFragment?.let {
            it.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(IdRes3.title_container, it)
                .commitAllowingStateLoss()

        }
    }

    fun initUploadFragment() {
        // Falls back to -1 when the intent holds no long value for taskId.
        val taskId = intent.getLongExtra("taskId", -1)
        val bundle = Bundle()
        bundle.putLong("taskId", taskId)
        uploadFileFragment?.let {
            it.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(IdRes3.upload_container, it)
                .commitAllowingStateLoss()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the references so the destroyed fragments are not kept reachable from this
        // activity.
        titleFragment = null
        uploadFileFragment = null
    }
}
