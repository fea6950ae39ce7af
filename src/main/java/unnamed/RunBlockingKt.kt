package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] on the current thread while a [ContinuationHolder] watches the given [context];
 * an interrupt of the blocked thread is rethrown as a [CancellationException].
 */
fun <T> runBlocking(context: CoroutineContext, block: () -> T): T {
    try {
        val continuation = context.getContinuation()
        val holder = ContinuationHolder(continuation)
        holder.start()
        return try {
            block()
        } finally {
            // Released in finally so the holder stops watching the context even when block throws.
            holder.release()
        }
    } catch (e: InterruptedException) {
        throw CancellationException("Blocking call was interrupted due to parent cancellation").apply {
            // Keeps the interrupt reachable as the cancellation's cause.
            initCause(e)
        }
    }
}
