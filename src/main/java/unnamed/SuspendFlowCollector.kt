/*
 * A FlowCollector whose emit does nothing, so every collected value is discarded.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SuspendFlowCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
    }
}
