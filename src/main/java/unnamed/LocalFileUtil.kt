/*
 * Manages locally stored minutes: it finds records with status 1, starts the upload of the first
 * one whose file is ready, and removes records and task folders the server no longer lists.
 * queryRecordingMinutes2 fetches the server's ids, hands cleanup to a database thread group that
 * deletes orphaned records and folders, and then calls uploadPendingMinutes. Task folders sit
 * under the directory from getFlashMinutesDir, named by task id, and each delete helper lists that
 * directory afresh. uploadingList is shared state rewritten by both paths, and taskIds keeps
 * growing across calls because nothing here clears it.
 */
package unnamed

import android.os.Environment
import com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse
import com.alibaba.wukong.Callback
import java.io.File

object LocalFileUtil {
    /**
     * 上传中list
     */
    private var uploadingList: List<FlashMinutesDbModel> =
        ArrayList()

    /**
     * Created lazily on the first pass; each pass appends its ids without removing earlier ones,
     * so after repeated calls the callback can see the same id more than once.
     */
    @JvmField
    var taskIds: MutableList<Long>? = null

    /**
     * 触发上传待录制的纪要
     */
    fun uploadPendingMinutes(callback: Callback<List<Long>>?) {
        // A null query result skips everything below, including the callback.
        val list = FlashMinutesDataOperator().queryByStatus(1)
        if (list != null) {
            uploadingList = list
            if (taskIds == null) {
                taskIds = ArrayList()
            }
            for (item in uploadingList) {
                taskIds?.add(item.taskId)
            }
            // The callback fires before the empty check, so it is notified even when nothing will
            // be uploaded.
            CallbackNotifier.notifyCallback(callback, taskIds)
            if (uploadingList.isEmpty()) {
                Logger.log(
                    "FlashMinutesPortalBaseListFragment",
                    "mUploadingFlashMinutesList value invalid"
                )
                return
            }
            for (info in uploadingList) {
                val fileService = FlashMinutesManager.getLocalFileService(info.taskId)
                // A task qualifies only if it has a local file, its upload task is free and it is
                // not already marked uploading.
                if (fileService.hasFile() && fileService.isUploadTaskFree()) {
                    if (uploadingList.isEmpty() || fileService.getUploadingStatus()) {
                        continue
                    }
                    // 更新状态为上传中，只启动第一个可上传的任务
                    fileService.setUploadingStatus(true)
                    val serverService = FlashMinutesManager.getRecordService(info.taskId)
                    // The record service gets the task id and token before startRecord is called.
                    serverService.setTaskId(info.taskId)
                    serverService.setToken(info.token)
                    serverService.startRecord(1)
                    // At most one upload starts per call; the remaining pending tasks wait for a
                    // later call.
                    break
                }
            }
        }
    }

    /**
     * 获取本地存放目录dir
     */
    fun getFlashMinutesDir(): File? {
        var baseFile: File? = null
        // Internal storage is used when external storage is not mounted or the app's external
        // files dir is null; otherwise the external files dir is the base.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            baseFile = FileUtils2.internalDir(ResourceUtils.getContext())
        } else if (ResourceUtils.getContext().getExternalFilesDir(null) != null) {
            baseFile =
                File(ResourceUtils.getContext().getExternalFilesDir(null)?.absolutePath)
        } else {
            baseFile = FileUtils2.internalDir(ResourceUtils.getContext())
        }
        // Every task folder lives in this flashminutes subfolder of the chosen base.
        val mFlashMinutesDir = File(baseFile, "flashminutes")
        val isUsable: Boolean
        if (!mFlashMinutesDir.exists()) {
            val isMakeSuccess = mFlashMinutesDir.mkdirs()
            Logger.log(
                "OfflineFlashMinutesLocalMemoryServiceManager",
                "mFlashMinutesDir isDirectory:$isMakeSuccess"
            )
        }
        // If the path exists as a plain file, mkdirs returns false, so isUsable is false and null
        // is returned; a readable, writable directory is returned as is.
        isUsable = if (!mFlashMinutesDir.isDirectory) {
            mFlashMinutesDir.mkdirs() && isUsableDir(mFlashMinutesDir)
        } else {
            isUsableDir(mFlashMinutesDir)
        }
        val dir = if (isUsable) mFlashMinutesDir else null // mFlashMinutesDir is invalid
        // dir is non-null only after it was confirmed to exist, so this branch runs only if the
        // directory disappeared since then.
        if (dir != null && !dir.isDirectory) {
            val offlineFlashMinutesDir = dir.mkdirs()
            Logger.log(
                "OfflineFlashMinutesLocalMemoryServiceManager",
                "Offline FlashMinutesDir Create: $offlineFlashMinutesDir"
            )
            if (!offlineFlashMinutesDir) {
                // A failed re-create is reported, but dir is still returned to the caller.
                ErrorReporter.report("5", "0811")
            }
        }
        return dir
    }

    /**
     * 判断文件系统是否可用
     *
     * @param storageDir FlashMinutes路径
     * @return boolean true：可用，false:不可用
     */
    fun isUsableDir(storageDir: File?): Boolean {
        // A null argument yields false without touching the file system.
        return storageDir != null && storageDir.exists() && storageDir.canRead() && storageDir.canWrite()
    }

    /**
     * Reconciles local records and folders with the server's list of recording minutes, then
     * triggers pending uploads; on a bad status or an exception nothing is deleted and the
     * callback is never called.
     */
    fun queryRecordingMinutes2(callback: Callback<List<Long>>?) {
        val currentApiModel = FlashMinutesApi()
        currentApiModel.queryRecordingMinutes(object : LoadCallback<QueryUidMinutesResponse?>() {
            override fun onLoadSuccess(result: QueryUidMinutesResponse?) {
                // A null result, a null statusCode or any code other than 200 ends here.
                if (result?.statusCode == null || result.statusCode != 200) {
                    Logger.log(
                        "OfflineFlashMinutesFileUtil",
                        "queryRecordingFlashMinutes statusCode value invalid"
                    )
                    return
                }
                // Ids that are null or -1 are dropped; if details is null, uids stays empty, so
                // every status-1 record with a task id other than -1 and every numerically named
                // folder is deleted below.
                val uids: MutableList<Long?> = ArrayList<Long?>()
                val details = result.details
                if (details == null) {
                    Logger.log(
                        "OfflineFlashMinutesFileUtil",
                        "queryRecordingFlashMinutes details value is null"
                    )
                }
                if (null != details) {
                    for (detail in details) {
                        val id: Long? = detail.id
                        if (id != null && id != -1L) {
                            uids.add(id)
                        }
                    }
                }
                // Database and file cleanup is handed to the named thread group.
                ThreadGroupManager
                    .getGroup("flash_minutes_normal_thread_group_db").start(object : Runnable {
                        override fun run() {
                            //本地待上传记录中云端不存在的，删除
                            val operator2 = FlashMinutesDataOperator()
                            // Overwrites the shared uploadingList with a fresh status-1 query.
                            uploadingList = operator2.queryByStatus(1)
                            val taskIds: MutableList<Long> =
                                ArrayList<Long>()
                            for (item in uploadingList) {
                                // Records with task id -1 are never collected here, so this step
                                // never deletes them.
                                if (item.taskId != -1L) {
                                    taskIds.add(item.taskId)
                                }
                            }
                            val cloudNotExistTaskIds: ArrayList<String> =
                                ArrayList<String>()
                            // Example: local ids [5, 7] with server uids [7] leave
                            // cloudNotExistTaskIds as ["5"].
                            for (taskId in taskIds) {
                                if (uids.contains(taskId)) {
                                    continue
                                }
                                cloudNotExistTaskIds.add(taskId.toString())
                            }
                            // Records are deleted first, then the folders with the same names.
                            operator2.deleteByIds(*cloudNotExistTaskIds.toTypedArray())
                            deleteTaskFolders(cloudNotExistTaskIds)

                            //遍历文件夹，云端没有的全部删除
                            val fileFolders = getFlashMinutesDir()?.listFiles()
                            val localNotExistTaskIds: ArrayList<String> =
                                ArrayList<String>()
                            if (null != fileFolders) {
                                // Folders whose names are not whole numbers are left alone; a
                                // folder named "42" is removed when uids lacks 42, even if it has
                                // no local record.
                                for (folder in fileFolders) {
                                    if (!folder.name.isNullOrEmpty()) {
                                        val taskId = folder.name.toLongOrNull()
                                        if (taskId != null) {
                                            if (!uids.contains(taskId)) {
                                                localNotExistTaskIds.add(folder.name)
                                            }
                                        }
                                    }
                                }
                            }
                            // Records matching orphan folder names are deleted too; after both
                            // cleanups, uploadPendingMinutes re-queries status-1 records on this
                            // same thread and passes the callback on.
                            operator2.deleteByIds(*localNotExistTaskIds.toTypedArray())
                            deleteTaskFolders(localNotExistTaskIds)

                            //查询本地待上传数据并触发上传
                            uploadPendingMinutes(callback)
                        }
                    })
            }

            // Failures are only logged; neither cleanup nor upload happens on this path.
            override fun onException(code: String?, reason: String?, throwable: Throwable?) {
                Logger.log(
                    "OfflineFlashMinutesFileUtil",
                    "code: $code, reason:$reason"
                )
            }
        })
    }

    /**
     * Deletes only the first folder whose name equals the id's decimal string; a null id, a null
     * directory or an empty directory does nothing.
     */
    fun deleteTaskFolder(taskId: Long?) {
        if (taskId == null) {
            Logger.log(
                "OfflineFlashMinutesLocalMemoryServiceManager",
                "OfflineFlashMinutesLocalMemoryServiceManager : deleteTaskIdFolder taskId is null"
            )
            return
        }
        val fileFolders = getFlashMinutesDir()?.listFiles()
        if (null != fileFolders && !fileFolders.isEmpty()) {
            for (folder in fileFolders) {
                if (folder.name == taskId.toString()) {
                    val deleteResult = deleteRecursively(folder)
                    if (!deleteResult) {
                        // A failed delete is reported rather than thrown, and the loop still
                        // stops.
                        ErrorStatistics.report("0818")
                    }
                    break
                }
            }
        }
    }

    /**
     * Deletes every folder whose name appears in the list; a null or empty list is logged and
     * ignored, and names with no matching folder are skipped silently.
     */
    fun deleteTaskFolders(cloudNotExistTaskIds: ArrayList<String>?) {
        if (null == cloudNotExistTaskIds || cloudNotExistTaskIds.isEmpty()) {
            Logger.log(
                "OfflineFlashMinutesFileUtil",
                "OfflineFlashMinutesFileUtil : deleteTaskIdFolder taskId is null"
            )
            return
        }
        val fileFolders = getFlashMinutesDir()?.listFiles()
        if (null != fileFolders && !fileFolders.isEmpty()) {
            for (folder in fileFolders) {
                if (cloudNotExistTaskIds.contains(folder.name)) {
                    val deleteResult = deleteRecursively(folder)
                    if (!deleteResult) {
                        ErrorStatistics.report("0818")
                    }
                }
            }
        }
    }

    /**
     * Deletes children depth-first, because File.delete fails on a non-empty directory; child
     * results are ignored, so the return value reflects only the final delete of the given file,
     * and is false when the file does not exist.
     */
    fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            val files = file.listFiles()
            // listFiles returns null on an I/O error; the directory delete is still attempted
            // then.
            if (files == null || files.size == 0) {
                return file.delete()
            }
            for (file1 in files) {
                deleteRecursively(file1)
            }
            return file.delete()
        } else if (file.exists()) {
            return file.delete()
        }
        return false
    }
}
