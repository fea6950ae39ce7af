/*
 * Runs suspend code in another coroutine context on the current thread without dispatching.
 * withUndispatchedContext swaps in newContext's thread-context elements while the block starts and
 * restores them afterwards. createUndispatchedCollector wraps a collector so that its emissions
 * run in emitContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext

suspend fun <T, V> withUndispatchedContext(
        newContext: CoroutineContext,
        value: V,
        countOrElement: Any = threadContextElements(newContext),
        block: suspend (V) -> T
): T {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldValue = updateThreadContext(newContext, countOrElement)
        try {
            // The continuation is wrapped together with newContext before the block starts.
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(uCont, newContext))
        } finally {
            // Runs whether the block returns, suspends or throws, so the swapped elements cover
            // only the part up to the first suspension or return.
            restoreThreadContext(newContext, oldValue)
        }
    }
}


// Collectors of these two types are returned as they are; any other collector is wrapped.
fun <T> FlowCollector<T>.createUndispatchedCollector(emitContext: CoroutineContext): FlowCollector<T> = if (this is ContextFreeCollector || this is ContextIgnoringCollector) {
    this
} else {
    UndispatchedContextCollector(this, emitContext)
}
