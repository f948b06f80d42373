/*
 * Builds traced atomics wired to the no-op sink, so they record nothing.
 */
package app.trace

object TraceFactory {

    fun createFlag(value: Boolean) = TracedBoolean(value, TraceSink.NoOpSink)

    fun <T> createReference(initialValue: T) : TracedReference<T> = TracedReference(initialValue,TraceSink.NoOpSink)

}
