/*
 * Runs registered message-processing tasks over a batch of messages in two phases. processMessages
 * dispatches every read task. When that phase ends, whether it succeeded or not, WriteTaskCallback
 * dispatches every write task, and its nested ReadTaskCallback reports the outcome of that second
 * phase to the caller. Both phases go through dispatchTasks, which hands one barrier callback to
 * every task of a phase.
 */
package unnamed

import com.alibaba.android.dingtalkim.preload.task.IMsgProcessHost
import com.alibaba.android.dingtalkim.preload.task.IMsgProcessTask
import com.alibaba.wukong.Callback
import com.alibaba.wukong.NoProgressCallback
import com.alibaba.wukong.SuccessCallback
import com.alibaba.wukong.im.Message

open class MsgProcessManager {

    val writeTasks: MutableMap<String, IMsgProcessTask> = mutableMapOf()

    val readTasks: MutableMap<String, IMsgProcessTask> = mutableMapOf()

    /**
     * Tasks are keyed by name, so adding a second task with the same name to the same phase
     * replaces the first.
     */
    open fun addTask(task: IMsgProcessTask, read: Boolean) {
        if (read) {
            readTasks[task.name] = task
        } else {
            writeTasks[task.name] = task
        }
    }

    // Runs readTasks first, then writeTasks once they have finished or failed
    fun processMessages(list: List<Message>, listener: IMsgProcessHost, callback: Callback<Void>) {
        dispatchTasks(list, listener, readTasks.values, WriteTaskCallback(callback, this, list, listener))
    }

    fun dispatchTasks(msgs: List<Message>, host: IMsgProcessHost, tasks: Collection<IMsgProcessTask>, callback: Callback<List<Void>>) {
        // With no tasks the callback fires at once and synchronously. A manager with no tasks at
        // all therefore completes processMessages before it returns.
        if (tasks.isEmpty()) {
            callback.onSuccess(null)
            return
        }

        // All tasks of the phase share a single barrier, sized to the number of tasks; its 300
        // timeout and its cost reporting are set here.
        val taskCallback = TaskBarrierCallback(
                taskCount = tasks.size,
                timeout = 300,
                costCallback = TaskCostCallback(),
                successCallback = callback)

        for(task in tasks) {
            task.process(msgs, host, taskCallback)
        }
    }

    /**
     * Only write tasks are looked up, so a name registered only as a read task gives null.
     */
    open fun getTask(name: String): IMsgProcessTask? {
        return writeTasks[name]
    }

    private class WriteTaskCallback(callback: Callback<Void>,
                                    private val manager: MsgProcessManager,
                                    private val messages: List<Message>,
                                    private val host: IMsgProcessHost)
        : NoProgressCallback<List<Void>>() {

        private val readCallback = ReadTaskCallback(callback)

        /**
         * Despite the class name, this runs after the read tasks and starts the write phase.
         * onException does the same, so a read-phase failure never stops the write tasks, and its
         * code and reason are dropped.
         */
        override fun onSuccess(data: List<Void>?) {
            CardLog.info("write task success")
            manager.dispatchTasks(messages, host, manager.writeTasks.values, readCallback)
        }

        override fun onException(code: String?, reason: String?) {
            CardLog.info("write task onException")
            manager.dispatchTasks(messages, host, manager.writeTasks.values, readCallback)
        }

        private class ReadTaskCallback(callback: Callback<Void>)
            : NoProgressCallback<List<Void>>() {

            private val callback = callback

            /**
             * Reached after the write phase; the write phase's result alone decides what the
             * caller of processMessages sees.
             */
            override fun onSuccess(data: List<Void>?) {
                CardLog.info("read task success")
                callback?.onSuccess(null)
            }

            override fun onException(code: String?, reason: String?) {
                CardLog.info("read task onException")
                callback?.onException(code, reason)
            }
        }
    }

    private class TaskCostCallback: SuccessCallback<Map<String, Long>>() {
        override fun onSuccess(taskCost: Map<String, Long>?) {
            CardLog.info("task cost: $taskCost")
        }
    }
}
