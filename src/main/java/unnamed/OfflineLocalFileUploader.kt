/*
 * Finds a task's cached audio files on disk and sends a task's cached data over its websocket
 * client. The cache directory is resolved at construction and resolved again lazily before use.
 * collectTaskFiles looks for a subdirectory named exactly after the task id, sorts its files by
 * name and appends them to the caller's list. uploadTaskData takes the file held by the manager's
 * data cache and sends it as raw bytes or as text, depending on its name. Failures are logged;
 * upload failures are also reported with a fixed error code.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.offline.server.IOfflineFlashMinutesRecordServerService
import com.alibaba.doraemon.utils.CommonUtils
import java.io.File
import java.util.LinkedList

class OfflineLocalFileUploader {
    var cacheDir: File? = null

    init {
        resolveUploadDir()
    }

    fun collectTaskFiles(taskId: Long?, uploadFileList: LinkedList<File?>?) {
        if (taskId == null) {
            FlashMinutesLogger.logger.log("OfflineFlashMinutesLocalFileUploadManager", "resetUploadFileList taskId value invalid")
            return
        }
        // Re-resolves when cacheDir is null or is not a directory.
        if (cacheDir?.isDirectory != true) {
            resolveUploadDir()
        }
        try {
            val fileList = cacheDir?.listFiles()
            fileList?.forEach {
                if (it.name == taskId.toString()) {
                    val files = it.listFiles()
                    // listFiles returns null for a non-directory entry, and the resulting
                    // exception is caught below, so nothing is appended for that entry.
                    if (files!!.size > 1) {
                        files.sortWith(FileNameComparator())
                    }
                    uploadFileList?.addAll(files)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun uploadTaskData(taskId: Long?) {
        if (taskId == null) {
            FlashMinutesLogger.logger.log("OfflineFlashMinutesLocalFileUploadManager", "uploadData: taskId value invalid")
            return
        }
        // Only a null cacheDir triggers re-resolution here; unlike collectTaskFiles, a path that
        // is not a directory is kept.
        if (cacheDir == null) {
            resolveUploadDir()
        }
        try {
            val manager = OfflineFlashMinutesManager
            // With no cached file there is nothing to send, and the method returns without
            // logging.
            val dataCache = manager.getDataCache(taskId).getFile() ?: return
            // 有 byte 关键字为字节数据，需要按照字节数据处理
            val fileName = dataCache.name
            if (fileName.contains("byte")) {
                val data = dataCache.readBytes()
                val client: IOfflineFlashMinutesRecordServerService = manager.getWebSocketClient(taskId)
                client.sendBytesAudioData(data)
                FlashMinutesLogger.logger.log("OfflineFlashMinutesLocalFileUploadManager", "fileName: $fileName")
            } else {
                val data = dataCache.readText()
                val client: IOfflineFlashMinutesRecordServerService = manager.getWebSocketClient(taskId)
                client.sendAudioData(data)
            }
        } catch (e: Exception) {
            FlashMinutesLogger.logger.log("OfflineFlashMinutesLocalFileUploadManager", CommonUtils.getStackMsg(e))
            FlashMinutesStatistics.reportError(
                    null,
                    "0815"
            )
        }
    }

    /**
     * Runs from init, so cacheDir is set once before any other method runs, though it may still be
     * null.
     */
    fun resolveUploadDir() {
        cacheDir = LocalFileUtil.getFlashMinutesDir()
    }

    /**
     * Plain string ordering, so "10" sorts before "9"; names need equal width to keep numeric
     * order.
     */
    private class FileNameComparator : Comparator<File> {
        override fun compare(o1: File, o2: File): Int {
            val one = o1.name
            val two = o2.name
            return one.compareTo(two)
        }
    }

    companion object {
    }

}
