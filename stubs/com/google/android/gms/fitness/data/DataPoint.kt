// Stand-in for Google Fit's data classes (com.google.android.gms:play-services-fitness), which are
// not served here: one reading of a data source over a time interval.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataPoint private constructor(
    val dataSource: DataSource,
    private val startNanos: Long,
    private val endNanos: Long,
    val values: Map<Field, Any>,
) {
    val dataType: DataType get() = dataSource.dataType

    fun getStartTime(unit: TimeUnit): Long = unit.convert(startNanos, TimeUnit.NANOSECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endNanos, TimeUnit.NANOSECONDS)

    override fun toString() = "DataPoint{$values@[$startNanos, $endNanos](${dataSource.streamName})}"

    class Builder internal constructor(private val dataSource: DataSource) {
        private var startNanos = 0L
        private var endNanos = 0L
        private val values = LinkedHashMap<Field, Any>()

        fun setTimeInterval(startTime: Long, endTime: Long, unit: TimeUnit) = apply {
            startNanos = unit.toNanos(startTime)
            endNanos = unit.toNanos(endTime)
        }

        /**
         * This stub stores the activity as its name string; Google Fit's builder turns the name
         * into its integer activity code and stores that.
         */
        fun setActivityField(field: Field, activity: String) = set(field, Field.FORMAT_STRING, activity)
        fun setField(field: Field, value: Float) = set(field, Field.FORMAT_FLOAT, value)

        private fun set(field: Field, format: Int, value: Any) = apply {
            require(field in dataSource.dataType.fields) { "$field is not a field of ${dataSource.dataType}" }
            require(field.format == format) { "$field does not hold this format of value" }
            values[field] = value
        }

        fun build(): DataPoint {
            check(endNanos > 0L) { "Data point does not have the timestamp set" }
            check(startNanos <= endNanos) { "Data point with start time greater than end time found" }
            return DataPoint(dataSource, startNanos, endNanos, values.toMap())
        }
    }

    companion object {
        @JvmStatic
        fun builder(dataSource: DataSource) = Builder(dataSource)
    }
}
