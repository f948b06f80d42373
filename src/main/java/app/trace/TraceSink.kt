package app.trace

open class TraceSink {
    // Receives a trace event; the base sink discards it.
    operator fun invoke(event: String) {
    }

    /**
     * Shared default sink. The traced types compare against it before building any trace text.
     */
    object NoOpSink :  TraceSink() {

    }


}
