/*
 * Filters a numeric flow, forwarding only values whose magnitude is at least 30.
 */
package app.ui.schedule

import kotlinx.coroutines.flow.FlowCollector

// Forwards only values outside the open range (-30, 30).
class FilterNotCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val floatValue = (value as Number).toFloat()
        // For example, 30 and -30 pass and 29.9 is dropped; NaN fails both comparisons and is
        // forwarded.
        if (!(floatValue > -30.0f && floatValue < 30.0f)) {
            downstream.emit(value)
        }
    }
}
