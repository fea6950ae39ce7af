package unnamed

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface

/** Whether the subtitle view draws the full-screen scene (title, toasts, gestures) over the player. */
object ScenePlayerSwitch {
    @JvmStatic
    fun isEnabled(): Boolean =
        GaeaConfigInterface.getInstance().getBooleanValue("flash_minutes", "scene_player", true)
}
