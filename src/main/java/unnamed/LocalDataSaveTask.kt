package unnamed

import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * Writes a fragment of a task's audio that could not be sent into the task's folder, one file a
 * fragment; the names sort in the order the fragments were saved ("byte" marks binary audio).
 */
class LocalDataSaveTask {
    fun saveByteArrayData(data: ByteArray, taskId: Long) {
        newFile(taskId, "byte")?.let { file ->
            file.writeBytes(data)
            OfflineFlashMinutesManager.getDataCache(taskId).addFile(file)
            OfflineUploadManager.upload(taskId)
        }
    }

    fun saveStringData(data: String, taskId: Long) {
        newFile(taskId, "text")?.let { file ->
            file.writeText(data)
            OfflineFlashMinutesManager.getDataCache(taskId).addFile(file)
            OfflineUploadManager.upload(taskId)
        }
    }

    private fun newFile(taskId: Long, kind: String): File? {
        val dir = File(LocalFileUtil.getFlashMinutesDir() ?: return null, taskId.toString())
        if (!dir.isDirectory && !dir.mkdirs()) {
            FlashMinutesStatistics.reportError(null, "0811")
            return null
        }
        return File(dir, String.format(Locale.US, "%013d_%06d_%s", System.currentTimeMillis(), SEQUENCE.incrementAndGet(), kind))
    }

    companion object {
        private val SEQUENCE = AtomicLong()
    }
}
