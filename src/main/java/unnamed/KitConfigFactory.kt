package unnamed

/** The video kit configuration of the minutes player: its business name and the signed-in user. */
class KitConfigFactory {
    fun create(): VideoKitConfig =
        VideoKitConfig("dingtalk_flash_minutes_video_play", CurrentUserProvider.getCurrentUserId().toString())
}
