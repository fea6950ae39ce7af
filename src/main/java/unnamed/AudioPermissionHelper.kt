package unnamed

import android.app.Activity
import android.widget.Toast
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool

/** Tells the user that recording needs the microphone permission. */
object AudioPermissionHelper {
    fun onPermissionDenied(activity: Activity) {
        DtToastTool.show(activity.getString(StringRes2.dt_flash_minutes_no_audio_permission), Toast.LENGTH_SHORT)
    }
}
