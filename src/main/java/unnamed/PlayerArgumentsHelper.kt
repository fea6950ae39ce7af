package unnamed

import android.os.Bundle

/** Hands a V1 minutes player its PlayerConfig through the fragment's arguments, and its media cookie. */
object PlayerArgumentsHelper {
    private const val KEY_AUTO_PLAY = "player_auto_play"
    private const val KEY_MEDIA_TYPE = "player_media_type"
    private const val KEY_FULL_SCREEN = "player_full_screen"

    @JvmStatic
    fun set(config: PlayerConfig): Bundle = Bundle().apply {
        putBoolean(KEY_AUTO_PLAY, config.isAutoPlay())
        putString(KEY_MEDIA_TYPE, config.getMediaType())
        putBoolean(KEY_FULL_SCREEN, config.isFullScreen())
    }

    @JvmStatic
    fun get(arguments: Bundle): PlayerConfig = PlayerConfig().apply {
        setAutoPlay(arguments.getBoolean(KEY_AUTO_PLAY, false))
        setMediaType(arguments.getString(KEY_MEDIA_TYPE) ?: "video")
        setFullScreen(arguments.getBoolean(KEY_FULL_SCREEN, false))
    }

    /** The cookie the media server reads: the signed-in user, or "" before sign-in. */
    @JvmStatic
    fun getCookie(): String {
        val uid = com.alibaba.android.dingtalk.userbase.UserEngineInterface.getInterfaceImpl().getCurrentUid()
        return if (uid > 0) "uid=$uid" else ""
    }
}
