// Stand-in for Google Fit's data classes (com.google.android.gms:play-services-fitness), which are
// not served here: the data points of one data source.
package com.google.android.gms.fitness.data

class DataSet private constructor(val dataSource: DataSource, val dataPoints: List<DataPoint>) {
    val dataType: DataType get() = dataSource.dataType

    class Builder internal constructor(private val dataSource: DataSource) {
        private val dataPoints = mutableListOf<DataPoint>()

        /** Adds a point after checking it belongs to this set and has every field of its type. */
        fun add(dataPoint: DataPoint) = apply {
            require(dataPoint.dataSource == dataSource) {
                "Conflicting data sources found ${dataPoint.dataSource} vs $dataSource"
            }
            val missing = dataSource.dataType.fields.firstOrNull { it !in dataPoint.values }
            require(missing == null) { "$missing not set" }
            dataPoints += dataPoint
        }

        fun build() = DataSet(dataSource, dataPoints.toList())
    }

    companion object {
        @JvmStatic
        fun builder(dataSource: DataSource) = Builder(dataSource)
    }
}
