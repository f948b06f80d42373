package app.data.performance

import app.trace.TracedBoolean
import com.google.firebase.perf.metrics.Trace

// Stops the trace only once, the first time the gate is still set
class TraceStopCoroutine(val gate: TracedBoolean, val trace: Trace) {
    suspend operator fun invoke(value: Any?) {
        // getAndSet returns the old value and clears it, so later values skip stop.
        if (gate.getAndSet(false)) {
            trace.stop()
        }
    }
}
