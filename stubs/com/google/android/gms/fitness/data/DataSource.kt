// Stand-in for Google Fit's data classes (com.google.android.gms:play-services-fitness), which are
// not served here: where data points come from (an app's stream of one data type).
package com.google.android.gms.fitness.data

data class DataSource(val dataType: DataType, val type: Int, val appPackageName: String?, val streamName: String) {
    class Builder {
        private var dataType: DataType? = null
        private var type = -1
        private var appPackageName: String? = null
        private var streamName = ""

        fun setDataType(dataType: DataType) = apply { this.dataType = dataType }
        fun setType(type: Int) = apply { this.type = type }
        fun setAppPackageName(packageName: String) = apply { appPackageName = packageName }
        fun setStreamName(streamName: String) = apply { this.streamName = streamName }

        fun build(): DataSource {
            val dataType = checkNotNull(dataType) { "Must set data type" }
            check(type >= 0) { "Must set data source type" }
            return DataSource(dataType, type, appPackageName, streamName)
        }
    }

    companion object {
        const val TYPE_RAW = 0
    }
}
