@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Combines six flows through kotlinx's internal combineInternal, which is why visibility checks are suppressed above.
class CombineSixFlow(private val flows: Array<Flow<*>>, private val combiner: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // flows must hold at least six entries, or args[5] throws; combineInternal calls the
        // combiner only once every flow has emitted.
        collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }, { args -> emit(combiner(args[0], args[1], args[2], args[3], args[4], args[5])) })
    }
}
