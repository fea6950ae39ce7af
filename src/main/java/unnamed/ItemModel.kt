package unnamed

/** A recording task kept on the device: its token and how far its files are uploaded. */
class ItemModel {
    var taskId: Long = 0L
    var token: String? = null
    var updatedFilesNum: Long = 0
    var allFilesNum: Long = 0
    var needUploadFile: Long = 0
    var uploadPercentage: Float = 0f
}
