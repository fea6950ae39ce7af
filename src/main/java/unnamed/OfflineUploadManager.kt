package unnamed

/** At the module's start, the upload of the offline recordings that wait on the device resumes. */
object OfflineUploadManager {
    @JvmStatic
    fun init() {
        LocalFileUtil.uploadPendingMinutes(null)
    }
}
