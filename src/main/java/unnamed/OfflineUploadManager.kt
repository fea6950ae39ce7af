package unnamed

/**
 * At the module's start, the offline recordings left on the device are matched against the
 * server's: those it no longer records are deleted, the upload of the others resumes.
 */
object OfflineUploadManager {
    @JvmStatic
    fun init() {
        LocalFileUtil.queryRecordingMinutes2(null)
    }
}
