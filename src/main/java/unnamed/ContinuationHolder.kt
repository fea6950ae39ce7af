package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/** The job of the context that a blocking call runs for. */
fun CoroutineContext.getContinuation(): Job =
        this[Job] ?: throw IllegalStateException("The context has no job: $this")

/**
 * Watches a job while the thread that made it blocks: when the job is cancelled, that thread is
 * interrupted, once, and never after [release].
 */
class ContinuationHolder(private val job: Job) {
    private val thread: Thread = Thread.currentThread()
    private val state = AtomicInteger(WORKING)
    private var handle: DisposableHandle? = null

    @OptIn(InternalCoroutinesApi::class)
    fun start() {
        handle = job.invokeOnCompletion(onCancelling = true, invokeImmediately = true) {
            if (job.isCancelled && state.compareAndSet(WORKING, INTERRUPTING)) {
                thread.interrupt()
                state.set(INTERRUPTED)
            }
        }
    }

    /** Stops watching; an interrupt that the job's cancellation delivered is cleared. */
    fun release() {
        handle?.dispose()
        while (true) {
            when (state.get()) {
                WORKING -> if (state.compareAndSet(WORKING, FINISHED)) return
                INTERRUPTING -> Thread.yield()
                INTERRUPTED -> {
                    Thread.interrupted()
                    return
                }
                else -> return
            }
        }
    }

    private companion object {
        const val WORKING = 0
        const val FINISHED = 1
        const val INTERRUPTING = 2
        const val INTERRUPTED = 3
    }
}
