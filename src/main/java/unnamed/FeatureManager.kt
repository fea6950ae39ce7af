package unnamed

/** The portal's offline-recording switches (remote configuration "flash_minutes"). */
object FeatureManager {
    /** Whether the portal asks which of its recordings still upload from this device. */
    @JvmStatic
    fun isOfflineEnabled(): Boolean = OfflineRecordConfig.isEnabled()

    /** Whether offline rows tell a screen recording in progress or converting before opening it. */
    @JvmStatic
    fun isOfflineSupported(): Boolean = FloatWindowFeatureFlags.isEnabled()
}
