/*
 * Shows the offline flash minutes recording page with the countdown hidden. On back, it either
 * asks for float-window permission or hands the page to a FlashMinutesRecord floating window.
 * launch copies every map entry into intent extras and starts the page.
 */
package com.alibaba.dingtalk.flashminutes.offline.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowUtil
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.manager.FloatWindowType
import unnamed.ActivityUtils
import unnamed.FlashMinutesManager

class OfflineFlashMinutesRecordActivity : OfflineFlashMinutesBaseActivity() {
    override fun setupContentView() {
        countdownContainer?.visibility = View.GONE

        initRecordPage()

        ActivityUtils.setupWindow(this, true)
    }

    override fun interceptBack(): Boolean {
        permissionRequested = false
        if (FloatWindowUtil.needRequestPermission()) {
            showFloatWindowPermissionDialog()
            return true
        }

        // The float window manager's result becomes the return value, so whether back is
        // intercepted depends on what show reports.
        return FlashMinutesManager.mFloatWindowManager.show(
            this,
            FloatWindowType.FlashMinutesRecord
        )
    }

    companion object {
        fun launch(context: Context?, paramsMap: Map<String, String?>?) {
            if (context == null) {
                return
            }

            val intent = Intent(
                context,
                OfflineFlashMinutesRecordActivity::class.java
            )

            // Null values are stored as null String extras, and a null map adds no extras.
            paramsMap?.keys?.forEach { key ->
                intent.putExtra(key, paramsMap[key])
            }
            // NEW_TASK lets a non-Activity context start this page; CLEAR_TOP finishes activities
            // above an existing instance in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
