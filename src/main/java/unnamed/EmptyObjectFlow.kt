/*
 * A `Flow` that emits nothing; every collection finishes immediately without values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyObjectFlow : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {}

}
