package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.alibaba.wukong.Callback

/**
 * Waits for taskCount tasks: once every task answered, successCallback gets their results (in the
 * order they came) and costCallback the time each took, by its index. If they have not all answered
 * within timeout milliseconds, successCallback gets the exception "timeout" instead; answers that
 * come later are dropped.
 */
class TaskBarrierCallback<T>(
    private val taskCount: Int,
    timeout: Long,
    private val costCallback: Callback<Map<String, Long>>?,
    private val successCallback: Callback<List<T>>
) : Callback<T> {
    private val start = SystemClock.elapsedRealtime()
    private val results = ArrayList<T?>()
    private val costs = LinkedHashMap<String, Long>()
    private var done = false
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutTask = Runnable { finish(false) }

    init {
        handler.postDelayed(timeoutTask, timeout)
    }

    @Synchronized
    private fun arrive(result: T?) {
        if (done) return
        costs[results.size.toString()] = SystemClock.elapsedRealtime() - start
        results.add(result)
        if (results.size >= taskCount) {
            finish(true)
        }
    }

    @Synchronized
    private fun finish(complete: Boolean) {
        if (done) return
        done = true
        handler.removeCallbacks(timeoutTask)
        costCallback?.onSuccess(costs)
        if (complete) {
            @Suppress("UNCHECKED_CAST")
            successCallback.onSuccess(results as List<T>)
        } else {
            successCallback.onException("timeout", "${results.size} of $taskCount tasks answered")
        }
    }

    override fun onSuccess(result: T?) = arrive(result)

    override fun onException(code: String?, reason: String?) = arrive(null)

    override fun onProgress(data: T?, progress: Int) {}
}
