package unnamed

/** The record an action (delete) is on: uuid, original business type, task, creator, business order, and whether it was recorded offline. */
data class TaskActionParams(
    val uuid: String?,
    val bizType: Int?,
    val taskId: Long?,
    val creatorUid: String?,
    val bizOrder: String?,
    val isOffline: Boolean?
)
