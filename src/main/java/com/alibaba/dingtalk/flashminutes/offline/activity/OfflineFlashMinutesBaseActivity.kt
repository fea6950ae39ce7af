package com.alibaba.dingtalk.flashminutes.offline.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.app.AlertDialog
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import com.alibaba.dingtalk.flashminutes.engine.plugin.FlashMinutesMoreOptionType
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.fragment.content.OfflineFlashMinutesRecordContentFragment
import com.alibaba.dingtalk.flashminutes.offline.fragment.title.OfflineFlashMinutesRecordTitleFragment
import unnamed.FlashMinutesManager
import unnamed.IdRes3
import unnamed.LayoutRes3
import unnamed.StringRes2

/**
 * The offline recording page: its title bar, then a countdown area above the recording area. Opening the page starts
 * the recorder; the recording notification opens this page again. On back, a subclass may hand
 * the recording to a float window (interceptBack); the page then goes to the background and the
 * recording goes on.
 */
open class OfflineFlashMinutesBaseActivity : DingtalkBaseActivity() {
    var countdownContainer: View? = null

    /** Set once the overlay-permission dialog was shown for the current back press. */
    var permissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes3.flash_minutes_offline_record_activity)
        countdownContainer = findViewById(IdRes3.countdown_container)
        FlashMinutesManager.taskId = intent.getStringExtra("taskId")?.toLongOrNull() ?: FlashMinutesManager.taskId
        intent.getStringExtra("bizType")?.let { FlashMinutesManager.bizType = it }
        intent.getStringExtra("bizOrder")?.let { FlashMinutesManager.bizOrder = it }
        if (savedInstanceState == null) {
            addTitleBar()
            addTranscript()
        }
        setupContentView()
    }

    /** The title bar: the recording's title, which its "more" menu renames. */
    private fun addTitleBar() {
        val title = OfflineFlashMinutesRecordTitleFragment().apply {
            arguments = Bundle().apply {
                putString("detail_title", intent.getStringExtra("title"))
                putSerializable("intent_key_more_options", arrayListOf(FlashMinutesMoreOptionType.RENAME))
            }
        }
        supportFragmentManager.beginTransaction().add(IdRes3.record_title_container, title).commitNow()
    }

    /** The recording area: the live transcript of the task (the page's extras are its arguments). */
    private fun addTranscript() {
        val transcript = OfflineFlashMinutesRecordContentFragment().apply {
            arguments = intent.extras?.let { Bundle(it) } ?: Bundle()
        }
        supportFragmentManager.beginTransaction().add(IdRes3.record_container, transcript).commitNow()
    }

    /** Lays out the page; this page shows the recording area straight away. */
    open fun setupContentView() {
        initRecordPage()
    }

    /**
     * Shows the recording area and starts the recording, unless it records already: for a task of
     * the server, its record server starts the recorder once the server allows it (with the token
     * that creating the task gave, or a new one); a page with no task records on the device alone.
     */
    fun initRecordPage() {
        findViewById<View>(IdRes3.record_container)?.visibility = View.VISIBLE
        val recorder = FlashMinutesManager.getRecorder()
        if (recorder.isRecording) {
            return
        }
        val taskId = FlashMinutesManager.taskId
        if (taskId == null) {
            recorder.start()
            return
        }
        val server = FlashMinutesManager.getRecordServerService(taskId)
        if (server.getToken().isNullOrEmpty()) {
            server.generateToken(taskId)
        } else {
            FlashMinutesManager.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_CREATE_TOKEN)
        }
    }

    /** True when the back press is taken care of; the page then stays, or goes to the background. */
    open fun interceptBack(): Boolean {
        return false
    }

    /** Asks for the overlay permission, which the float window needs; the page stays open. */
    fun showFloatWindowPermissionDialog() {
        permissionRequested = true
        AlertDialog.Builder(this)
            .setMessage(StringRes2.dt_flash_minutes_float_window_permission)
            .setPositiveButton(StringRes2.dt_flash_minutes_go_to_settings) { _, _ ->
                startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                )
            }
            .setNegativeButton(StringRes2.dt_common_cancel, null)
            .show()
    }

    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        if (!interceptBack()) {
            super.onBackPressed()
        } else if (!permissionRequested) {
            moveTaskToBack(true)
        }
    }
}
