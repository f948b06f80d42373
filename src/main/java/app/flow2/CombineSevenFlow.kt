@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// Combines seven flows through kotlinx's internal combineInternal, which is why visibility checks are suppressed above.
class CombineSevenFlow(private val flows: Array<Flow<*>>, private val combiner: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?) :
    Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // flows must hold at least seven entries, or args[6] throws; the combiner runs only after
        // every flow has emitted once.
        collector.combineInternal(flows, { arrayOfNulls<Any?>(flows.size) }, { args -> emit(combiner(args[0], args[1], args[2], args[3], args[4], args[5], args[6])) })
    }
}
