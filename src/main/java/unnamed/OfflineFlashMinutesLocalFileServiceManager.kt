/*
 * Keeps a per-task queue of locally saved offline audio files and drives their upload in response
 * to events from the task's event service. The event listener updates the network, upload-port and
 * uploading flags and clears the uploader slot. Depending on the event, it then starts an upload,
 * re-posts an upload event, posts an OGG-header event, or tears the task down. getFile fills the
 * queue lazily from the task folder on disk, and removeFile drops the head, deletes it and counts
 * it as uploaded in the database. Progress is computed from the database on a worker thread and
 * sent to the registered callbacks, including an internal one that ends the task once its folder
 * is empty. Construct with a task id, call initServiceManager to subscribe, and call onDestroy to
 * unsubscribe and release state.
 */
package unnamed

import android.content.ContentValues
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.dingtalk.flashminutes.offline.audiorecord.AudioRecordStatus
import com.alibaba.dingtalk.flashminutes.offline.event.IOfflineFlashMinutesEventListener
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode
import com.alibaba.dingtalk.flashminutes.offline.offlinerecord.callback.IOfflineFlashMinutesLocalFileService
import com.alibaba.dingtalk.flashminutes.offline.offlinerecord.callback.IOfflineFlashMinutesLocalMemoryPercentageCallback

import java.io.File
import java.util.ArrayList
import java.util.LinkedList

class OfflineFlashMinutesLocalFileServiceManager : IOfflineFlashMinutesLocalFileService {
    /**
     * 网络 ture 有网 false 没网
     */
    private var networkStatus: Boolean? = true

    /**
     * 任务执行结果, 默认为正常情况
     */
    private var currentEventCode: OfflineFlashMinutesEventCode = OfflineFlashMinutesEventCode.STATUS_OK

    /**
     * 上传端口是否可用
     */
    private var uploadPortStatus: Boolean? = false

    /**
     * 是否正在上传录音数据
     */
    private var uploadingStatus: Boolean? = false

    /**
     * Shared helper for every database read and write here; all writes are filtered by
     * taskIdWhereClause.
     */
    private val dataOperate = FlashMinutesDataOperate()
    private val taskIdWhereClause = "fm_task_id=?"
    /**
     * Rebuilt from taskId at the start of each event, so database writes bind the current task id
     * as their only argument.
     */
    private var whereArgs: Array<String>? = null
    private var taskId: Long? = -1L

    /**
     * Fraction from 0 to 1 of uploaded over total files; lastPercentage is the value handed to
     * callbacks.
     */
    private var uploadPercentage = 0f
    private var lastPercentage = 0f

    /**
     * 记录是否发送过离线数据，如果已发送过 值为true，否则为false
     */
    private var offlineRecordMessageSent = false

    /**
     * Set to null by stopSaveDataTask and onDestroy; the save methods recreate it on their next
     * call.
     */
    private var saveDataTask: LocalDataSaveTask? = null

    /**
     * 上传任务
     */
    @Volatile
    private var uploadTask: OfflineLocalFileUploader? = null
    /**
     * Guarded by synchronized(this) in register, unregister, onDestroy and the progress refresh,
     * because callbacks are fired from a database worker thread.
     */
    private var percentageCallbacks: ArrayList<IOfflineFlashMinutesLocalMemoryPercentageCallback>? =
        null
    /**
     * The head is the file being uploaded: getFile returns it without removing it, and removeFile
     * deletes and removes it.
     */
    private var pendingFiles: LinkedList<File?>? = null
    private var internalPercentageCallback: IOfflineFlashMinutesLocalMemoryPercentageCallback? =
        null

    /**
     * 接口事件监听者
     */
    private var eventListener: IOfflineFlashMinutesEventListener? =
        object : IOfflineFlashMinutesEventListener {
            // Runs for every event posted to this task's event service after initServiceManager
            // has subscribed this listener.
            override fun onEventCallback(
                state: OfflineFlashMinutesEventCode,
                eventMap: Map<String, Any>?,
                information: String?
            ) {
                currentEventCode = state
                taskId?.let { whereArgs = arrayOf(it.toString()) }
                when (state) {
                    // 断网
                    OfflineFlashMinutesEventCode.STATUS_OFFLINE_RECORD -> {
                        // Going offline closes the upload path (network and port both false) and
                        // frees the uploader slot, so no upload starts until a later event.
                        setNetworkStatus(false)
                        setUploadPortStatus(false)
                        setUploadManagerUsable()
                        MonitorUtil.commitEvent("0800")
                        FlashMinutesStatistics.onOfflineStart("3")
                    }
                    // 重连成功
                    OfflineFlashMinutesEventCode.STATUS_UPLOAD_AUDIO_DATA -> {
                        // The return inside this block leaves the whole callback, so the
                        // start-record log below is skipped when the id is -1 or the token is
                        // empty; a null taskId skips the block but still logs.
                        FlashMinutesStatistics.onOfflineEnd("3")
                        setNetworkStatus(true)
                        taskId?.let { taskId ->
                            if (taskId == -1L || OfflineFlashMinutesManager
                                    .getFlashMinutesService(taskId).getToken()
                                    .isNullOrEmpty()
                            ) {
                                FlashMinutesLogger.log(
                                    OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                                    "OfflineFlashMinutesLocalMemoryServiceManager: taskId is -1 or token value invalid"
                                )
                                return
                            }
                            //重连成功，通知后台服务开始录音
                            OfflineFlashMinutesManager.getFlashMinutesService(taskId)
                                .startRecord(1)
                        }
                        FlashMinutesLogger.log(
                            OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                            "OfflineFlashMinutesLocalMemoryServiceManager start record"
                        )
                    }
                    // 从断点继续上传
                    OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_BY_MANAGER, OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_BY_PORT -> {
                        // Upload requests from the manager and from the port both resume through
                        // readDataUpload, which checks the network and port flags itself.
                        readDataUpload()
                    }
                    // 音频数据某块上传完成
                    OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_DONE -> {
                        // Counts the finished chunk on the current statistics model, if one
                        // exists.
                        FlashMinutesStatistics.getUnifyStatisticsModel(
                            FlashMinutesStatistics.getStatisticsKey()
                        )?.apply { transferSize++ }
                        // The slot is cleared first, so isUploadTaskFree is true here and the next
                        // chunk is requested whenever files remain in the task folder. The posted
                        // event returns through this listener into readDataUpload, repeating chunk
                        // by chunk until the folder is empty.
                        setUploadManagerUsable()
                        //上传端口可用并且不在上传的数据存在，重新上传端口数据
                        if (hasFile() && isUploadTaskFree()) {
                            taskId?.let {
                                OfflineFlashMinutesManager.getEventService(it).postEvent(
                                    OfflineFlashMinutesEventCode.STATUS_UPLOAD_DATA_BY_PORT
                                )
                            }
                        }
                        // 更新进度
                        if (getUploadingStatus()) {
                            // Progress is refreshed only after uploading status is set, which
                            // getFile does once it finds the recorder stopped.
                            refreshUploadPercentage()
                        }
                    }
                    // 录音恢复成功，通知上传OGG录音头
                    OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME_SUCCESS -> {
                        // After a resumed recording the uploader slot is freed before the OGG
                        // header upload is requested.
                        setUploadManagerUsable()
                        taskId?.let {
                            OfflineFlashMinutesManager.getEventService(
                                it
                            ).postEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_OGG_HEAD)
                        }
                    }
                    // 上传录音停止中
                    OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_UPLOADING -> {
                        // Recomputes the file totals in the database so that the UI can show them,
                        // then notifies local receivers.
                        updateFileStatus()
                        LocalBroadcastManager.getInstance(ResourceColorHelper.getAppContext())
                            .sendBroadcast(Intent("com.flash.minutes.set.uploading.status"))
                    }
                    // 结束录音
                    OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS -> {
                        // The task is dropped from the cache and every flag is reset. The database
                        // reset runs on a worker thread, so it is not ordered against the folder
                        // deletion that follows.
                        taskId?.let { OfflineTaskCache.remove(it) }
                        setUploadingStatus(false)
                        setUploadManagerUsable()
                        setUploadPortStatus(false)
                        resetUploadStatus()
                        LocalFileUtil.deleteTaskFolder(taskId)
                        LocalBroadcastManager.getInstance(ResourceColorHelper.getAppContext())
                            .sendBroadcast(Intent("com.flash.minutes.set.uploading.status"))
                        FlashMinutesStatistics.commit()
                    }
                    else -> {}
                }

            }
        }
    /**
     * Root folder of the saved audio; each task's files sit in a subfolder named by the task id.
     */
    private var recordDir: File? = null

    /**
     * Sets up the save task, the root folder and the internal progress callback, but does not
     * subscribe to events; initServiceManager must be called for that.
     */
    constructor(taskId: Long?) {
        this.taskId = taskId
        this.saveDataTask = LocalDataSaveTask()
        initRecordDir()
        registerInternalCallback()
    }

    /**
     * 添加文件到列表
     * @param file file instance
     */
    override fun addFile(file: File?) {
        // Null entries are accepted and count toward the three-file threshold and getFileListSize.
        if (pendingFiles == null) {
            pendingFiles = LinkedList()
        }
        pendingFiles?.addLast(file)
        //待上传文件达到三个时发送离线录音广播
        if (OfflineRecordConfig.isEnabled() && !offlineRecordMessageSent && getFileListSize() >= 3) {
            LocalBroadcastManager.getInstance(ResourceColorHelper.getAppContext())
                .sendBroadcast(Intent("com.flash.minutes.send.offline.record.message"))
            offlineRecordMessageSent = true
        }
    }

    /**
     * 每次从上传任务中取出文件
     * @return 任务文件
     */
    override fun getFile(): File? {
        // The queue is refilled from disk only when it is empty and the task folder still holds
        // files.
        if (pendingFiles.isNullOrEmpty()) {
            if (!hasFile()) {
                return null
            }
            // 上传任务不存在时才创建
            if (uploadTask == null) {
                // An existing uploader is reused, so isUploadTaskFree stays false while this fill
                // is in progress.
                uploadTask = OfflineLocalFileUploader()
            }
            //获取未上传数据工作没开始时触发
            pendingFiles = LinkedList()
            // collectTaskFiles is given the new list, which it fills in place.
            uploadTask?.collectTaskFiles(taskId, pendingFiles)
            //读取数据时，录音已停止， 更新状态并开始计算进度
            if (OfflineFlashMinutesManager.getCurrentRecorder().recordStatus == AudioRecordStatus.STOP) {
                // Once the recorder has stopped, no new files arrive, so the totals are fixed now
                // and progress reporting is switched on.
                updateFileStatus()
                setUploadingStatus(true)
            }
        }
        //首个文件不存在时将其移除
        val first = pendingFiles?.first
        // A head that no longer exists on disk is discarded and null is returned for this call;
        // the next call returns the following entry.
        if (first != null && !first.exists()) {
            pendingFiles?.removeFirst()
            return null
        }
        return pendingFiles?.first
    }

    /**
     * 判断是否还有文件
     * @return true 不为空 false 为空
     */
    override fun hasFile(): Boolean {
        // Re-resolves the root folder when it is no longer a directory. A null recordDir skips
        // this check and ends in the empty branch below.
        if (recordDir?.isDirectory == false) {
            initRecordDir()
        }
        val dirArr = recordDir?.listFiles()
        if (dirArr.isNullOrEmpty()) {
            return false
        }
        // Returns true only if a subfolder named after the task id, such as "42" for id 42, has at
        // least one entry; a null taskId never matches.
        for (fd in dirArr) {
            //匹配任务id 路径
            if (fd.name == taskId?.toString()) {
                fd.listFiles()?.let {
                    if (it.isNotEmpty()) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * 初始化manager，订阅事件监听器
     */
    override fun initServiceManager() {

        // Subscribes only when both the listener and the task id are non-null; it is the
        // counterpart of the unsubscribe in onDestroy.
        eventListener?.let { listener ->
            taskId?.let {
                OfflineFlashMinutesManager.getEventService(it).subcribeOfflineFlashMinutesEvent(listener)
            }
        }
    }

    /**
     * 清楚缓存，移除所有listener
     */
    override fun onDestroy() {
        // Afterwards getNetworkStatus reads false, so readDataUpload would not upload.
        networkStatus = null
        eventListener?.let {
            taskId?.let { taskId ->
                OfflineFlashMinutesManager.getEventService(taskId).unSubcribeOfflineFlashMinutesEvent(it)
            }
        }
        // The internal callback is unregistered before the list is cleared, under the same lock
        // that the progress refresh uses for its snapshot.
        unRegisterPercentageCallback(internalPercentageCallback)
        internalPercentageCallback = null
        pendingFiles?.clear()
        pendingFiles = null
        synchronized(this) {
            percentageCallbacks?.clear()
            percentageCallbacks = null
        }
        saveDataTask = null
        uploadTask = null
    }

    /**
     * 通过数据库任务状态，在上传工作开时时刷新进度
     */
    private fun refreshUploadPercentage() {
        // Does nothing until uploading status is true, which getFile and setUploadingStatus set.
        if (!getUploadingStatus()) {
            return
        }
        ThreadGroupManager.getThreadGroup("flash_minutes_normal_thread_group_db").start {
            // 通过数据库任务状态，在上传工作开时时刷新进度
            taskId?.let { taskId ->
                dataOperate.readFlashMinutes(taskId)?.apply {
                    // An empty total counts as complete (1f); otherwise, for example, 3 uploaded
                    // of 4 gives 0.75.
                    uploadPercentage = if (getAllFilesNum() == 0L) {
                        1f
                    } else {
                        getUploadedFilesNum().toFloat() / getAllFilesNum()
                    }
                    ContentValues().apply {
                        put("fm_upload_percentage", uploadPercentage)
                        // The percentage is stored for the task before any callback runs.
                        dataOperate.updateFlashMinutes(
                            this,
                            taskIdWhereClause,
                            whereArgs
                        )
                    }
                    if (lastPercentage != uploadPercentage) {
                        lastPercentage = uploadPercentage
                    }
                    // Locks the outer instance explicitly, since `this` inside apply is the
                    // database record. The list is copied under the lock and the callbacks run on
                    // the copy outside it, so a callback can unregister itself safely.
                    synchronized(this@OfflineFlashMinutesLocalFileServiceManager) {
                        percentageCallbacks?.toList()
                    }?.forEach { callback ->
                        FlashMinutesLogger.log(
                            OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                            "OfflineFlashMinutesLocalFileServiceManager callbackPercentage:$lastPercentage"
                        )
                        // Runs on the database worker thread; the internal callback may end the
                        // task from here.
                        callback.callback(lastPercentage)
                    }
                }
            }
        }
    }

    /**
     * 在网络良好且上传端口可用时上传本地数据
     */
    override fun readDataUpload() {
        // Runs on a thread group named per task, so uploads for different tasks use separate
        // groups.
        ThreadGroupManager.getThreadGroup("flash_minutes_normal_thread_group_file$taskId")
            .start {
                if (taskId == null) {
                    FlashMinutesLogger.log(
                        OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                        "OfflineFlashMinutesLocalMemoryServiceManager readDataUpload: taskId value invalid"
                    )
                    FlashMinutesStatistics.reportError(null, "0819")
                    return@start
                }
                // A fresh uploader is always installed, making isUploadTaskFree false. It is
                // released here only when no file exists; otherwise it stays until an event calls
                // setUploadManagerUsable.
                uploadTask = OfflineLocalFileUploader()
                if (!hasFile()) {
                    FlashMinutesLogger.log(
                        OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                        "OfflineFlashMinutesLocalMemoryServiceManager readDataUpload: has no file"
                    )
                    uploadTask = null
                    return@start
                }

                //网络良好且上传端口可用时开始上传
                if (getNetworkStatus() && getUploadPortStatus()) {
                    // Both flags must be true; otherwise the uploader stays in place but nothing
                    // is sent.
                    uploadTask?.uploadTaskData(taskId)
                }
            }
    }

    /**
     * Creates the list lazily and ignores null and duplicate callbacks.
     */
    override fun registerPercentageCallback(callback: IOfflineFlashMinutesLocalMemoryPercentageCallback?) {
        synchronized(this) {
            if (percentageCallbacks == null) {
                percentageCallbacks = ArrayList()
            }
            if (percentageCallbacks?.contains(callback) == false && callback != null) {
                percentageCallbacks?.add(callback)
            }
        }
    }

    /**
     * remove current uploading file
     */
    override fun removeFile() {
        FlashMinutesLogger.log(
            OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
            "OfflineFlashMinutesLocalFileServiceManager removeFile"
        )
        // An empty queue means no file was handed out by getFile, so nothing is counted or
        // deleted.
        if (pendingFiles.isNullOrEmpty()) {
            return
        }
        // Reads with a new helper but writes through the shared one. The uploaded count grows only
        // while the stored upload status is 1, which updateFileStatus sets when files remain.
        FlashMinutesDataOperate().run {
            taskId?.let {
                readFlashMinutes(it)?.let { record ->
                    if (record.getUploadStatus() == 1) {
                        ContentValues().apply {
                            record.setUploadedFilesNum(record.getUploadedFilesNum() + 1)
                            put("fm_uploaded_files_num", record.getUploadedFilesNum())
                            dataOperate.updateFlashMinutes(this, taskIdWhereClause, whereArgs)
                        }
                    }
                }
            }
        }
        // A failed deletion is reported as an error, but the head is still removed below; a null
        // head skips the deletion and the report.
        if (pendingFiles?.first?.let { LocalFileUtil.deleteRecursively(it) } == false) {
            MonitorUtil.commitError("0820")
        }

        pendingFiles?.removeFirst()

        //判断已保存离线音频文件是否小于三个，如果小于发送移除广播
        if (OfflineRecordConfig.isEnabled() && offlineRecordMessageSent && getFileListSize() < 3) {
            LocalBroadcastManager.getInstance(ResourceColorHelper.getAppContext())
                .sendBroadcast(Intent("com.flash.minutes.send.offline.record.remove.message"))
            offlineRecordMessageSent = false
        }
    }

    /**
     * 获取当前任务目录中已保存的离线音频文件数量
     * @return 文件数量
     */
    private fun getUploadedFileCount(): Int {
        // Counts the entries currently in the task's subfolder, and returns 0 when there is no
        // such folder.
        if (recordDir?.isDirectory == false) {
            initRecordDir()
        }
        val dirArr = recordDir?.listFiles()
        if (dirArr.isNullOrEmpty()) {
            return 0
        }
        for (fd in dirArr) {
            if (fd.name == taskId?.toString()) {
                return fd.listFiles().size
            }
        }
        return 0
    }

    /**
     * 保存字节数组形式的音频数据到本地
     */
    override fun savaAsLocalByteArrayData(localAudioData: ByteArray?, taskId: Long?) {
        // Null or empty data is only logged, while a null task id is also reported as an error.
        if (localAudioData == null || localAudioData.isEmpty()) {
            FlashMinutesLogger.log(
                OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                "OfflineFlashMinutesLocalMemoryServiceManager saveAsLocalData: localAudioData value invalid"
            )
            return
        }
        if (taskId == null) {
            FlashMinutesLogger.log(
                OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                "OfflineFlashMinutesLocalMemoryServiceManager saveAsLocalData: taskId value invalid"
            )
            FlashMinutesStatistics.reportError(null, "0814")
            return
        }
        // Recreates the save task if stopSaveDataTask or onDestroy had cleared it.
        if (saveDataTask == null) {
            saveDataTask = LocalDataSaveTask()
        }
        // Saves under the passed taskId, which shadows the field, not under this manager's own id.
        saveDataTask?.saveByteArrayData(localAudioData, taskId)
    }

    /**
     * Same checks and lazy save task as the byte-array variant, for string data.
     */
    override fun saveAsLocalStringData(localAudioData: String?, taskId: Long?) {
        if (localAudioData.isNullOrEmpty()) {
            FlashMinutesLogger.log(
                OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                "OfflineFlashMinutesLocalMemoryServiceManager saveAsLocalData: localAudioData value invalid"
            )
            return
        }
        if (taskId == null) {
            FlashMinutesLogger.log(
                OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                "OfflineFlashMinutesLocalMemoryServiceManager saveAsLocalData: taskId value invalid"
            )
            FlashMinutesStatistics.reportError(null, "0814")
            return
        }
        if (saveDataTask == null) {
            saveDataTask = LocalDataSaveTask()
        }
        saveDataTask?.saveStringData(localAudioData, taskId)
    }

    /**
     * 注册内部任务进度回调
     * 每次进度回调时检测是否还存在任务文件
     */
    private fun registerInternalCallback() {
        // Ends the flash minutes as soon as a progress refresh finds the task folder empty, so the
        // end of the task follows the deletions done by removeFile.
        internalPercentageCallback =
            object : IOfflineFlashMinutesLocalMemoryPercentageCallback {
                override fun callback(percentage: Float) {
                    FlashMinutesLogger.log(
                        OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG,
                        "OfflineFlashMinutesLocalFileServiceManager percentage: $percentage"
                    )
                    if (!hasFile()) {
                        // 没有待上传文件时结束闪记
                        taskId?.let {
                            OfflineFlashMinutesManager.getFlashMinutesService(it).endOfflineFlashMinutes()
                        }
                    }
                }
            }
        // Registered from the constructor, so this is normally the first entry in the callback
        // list.
        registerPercentageCallback(internalPercentageCallback)
    }

    /**
     * 恢复上传状态
     */
    private fun resetUploadStatus() {
        // Sets the upload status back to 0 for the task and then clears the task's record, both on
        // the database worker thread.
        ThreadGroupManager.getThreadGroup("flash_minutes_normal_thread_group_db")
            .start {
                ContentValues().apply {
                    put("fm_upload_status", 0)
                    dataOperate.updateFlashMinutes(
                        this,
                        taskIdWhereClause,
                        whereArgs
                    )
                }
                taskId?.let { dataOperate.clearFlashMinutes(it) }
            }
    }

    /**
     * 更新文件状态：以便UI界面更新文件数量
     */
    private fun updateFileStatus() {
        // Runs on the database worker thread; the read and the write are separate calls.
        ThreadGroupManager.getThreadGroup("flash_minutes_normal_thread_group_db")
            .start {
                //将未上传数据和已上传与正在上传的文件总数设为目前文件的总数

                ContentValues().apply {
                    // The total is the larger of the stored total and the files on disk (stored 5,
                    // disk 7 gives 7); a missing record or null id writes 0.
                    put(
                        "fm_all_files_num",
                        taskId?.let { dataOperate.readFlashMinutes(it)?.getAllFilesNum()?.toInt() }
                            ?.let { maxOf(it, getUploadedFileCount()) }
                            ?: 0
                    )
                    //如果还有文件就更新上传状态
                    if (hasFile()) {
                        // Upload status 1 is what removeFile checks before counting an uploaded
                        // file.
                        put("fm_upload_status", 1)
                    }
                    dataOperate.updateFlashMinutes(
                        this,
                        taskIdWhereClause,
                        whereArgs
                    )
                }
            }
    }

    /**
     * 获取文件列表的大小
     */
    override fun getFileListSize(): Int {
        // Size of the in-memory queue, including null entries, not the number of files on disk.
        return pendingFiles?.size ?: 0
    }

    /**
     * 获取当前网络状态
     * @return true 有网 false 没网
     */
    override fun getNetworkStatus(): Boolean {
        // Compared with true so that a null value reads as false; the two getters below do the
        // same.
        return true == this.networkStatus
    }

    /**
     * 获取上传端口是否可用
     * @return true 可用 false 其他
     */
    override fun getUploadPortStatus(): Boolean {
        return true == uploadPortStatus
    }

    /**
     * 获取上传状态
     * @return uploadingStatus
     */
    override fun getUploadingStatus(): Boolean {
        return true == uploadingStatus
    }

    /**
     * 判断当前上传任务管理器是否可用
     */
    override fun isUploadTaskFree(): Boolean {
        // A null uploader means free. This is set by setUploadManagerUsable, or by readDataUpload
        // when no file exists.
        return this.uploadTask == null
    }

    override fun setNetworkStatus(networkStatus: Boolean) {
        this.networkStatus = networkStatus
    }

    override fun setUploadManagerUsable() {
        // Drops the uploader reference; the next getFile or readDataUpload creates a new one.
        this.uploadTask = null
    }

    /**
     * 设置上传端口是否可用
     * @param uploadPortStatus true 可用 false 其他
     */
    override fun setUploadPortStatus(uploadPortStatus: Boolean) {
        this.uploadPortStatus = uploadPortStatus
    }

    override fun setUploadingStatus(uploadingStatus: Boolean) {
        this.uploadingStatus = uploadingStatus
    }

    override fun stopSaveDataTask() {
        // The next save call creates a fresh LocalDataSaveTask.
        saveDataTask = null
    }

    private fun initRecordDir() {
        // Re-resolved lazily by hasFile and getUploadedFileCount when the folder is no longer a
        // directory.
        recordDir = LocalFileUtil.getFlashMinutesDir()
    }

    override fun unRegisterPercentageCallback(callback: IOfflineFlashMinutesLocalMemoryPercentageCallback?) {
        // Null is ignored; removal works under the same lock as registration.
        if (callback != null) {
            synchronized(this) {
                percentageCallbacks?.remove(callback)
            }
        }
    }

    companion object {
        /**
         * Log tag used by every log call in this class.
         */
        private const val OFFLINE_FLASH_MINUTES_LOCAL_FILE_TAG = "OfflineFlashMinutesLocalMemoryServiceManager"
    }

}
