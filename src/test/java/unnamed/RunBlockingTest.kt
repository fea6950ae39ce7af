package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** A blocking call made for a coroutine context ends when that context's job is cancelled. */
class RunBlockingTest {

    @Test
    fun cancellingTheJobEndsTheBlockedCallAndLeavesNoInterrupt() {
        val job = Job()
        val blocked = CountDownLatch(1)
        Thread {
            blocked.await()
            job.cancel()
        }.start()
        val error = assertThrows(CancellationException::class.java) {
            runBlocking(job) {
                blocked.countDown()
                Thread.sleep(10_000)
            }
        }
        assertTrue(error.cause is InterruptedException)
        assertFalse(Thread.currentThread().isInterrupted)

        // a job that stays active lets the call finish, and a context without a job is refused
        assertEquals(3, runBlocking(Job()) { 3 })
        assertThrows(IllegalStateException::class.java) { runBlocking(kotlin.coroutines.EmptyCoroutineContext) { 3 } }
    }
}
