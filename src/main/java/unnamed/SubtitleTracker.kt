/*
 * Logs whether subtitles were switched on or off through FlashMinutesLogger, under the tag
 * SubtitleTracker.
 */
package unnamed

/** Reports the player's subtitle switch. */
object SubtitleTracker {
    @JvmStatic
    fun trackSubtitleSwitch(enabled: Boolean) {
        FlashMinutesLogger.log("SubtitleTracker", "subtitle switched ${if (enabled) "on" else "off"}")
    }

    /**
     * Does the same as trackSubtitleSwitch, under a shorter name.
     */
    @JvmStatic
    fun track(enabled: Boolean) = trackSubtitleSwitch(enabled)
}
