/*
 * Starts the wrapped Firebase Performance trace when invoked; the collector argument is ignored.
 */
package app.data.performance

import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.flow.FlowCollector

class TraceStartCoroutine(val trace: Trace) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        trace.start()
    }
}
