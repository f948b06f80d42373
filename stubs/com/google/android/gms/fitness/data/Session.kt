// Stand-in for Google Fit's data classes (com.google.android.gms:play-services-fitness), which are
// not served here: a named period of one activity.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class Session private constructor(
    val name: String?,
    val identifier: String?,
    val description: String?,
    val activity: String,
    private val startMillis: Long,
    private val endMillis: Long,
) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)
    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)

    class Builder {
        private var name: String? = null
        private var identifier: String? = null
        private var description: String? = null
        private var activity = "unknown"
        private var startMillis = 0L
        private var endMillis = 0L

        fun setName(name: String) = apply {
            require(name.length <= 100) { "Session name cannot exceed 100 characters" }
            this.name = name
        }

        fun setIdentifier(identifier: String?) = apply { this.identifier = identifier }

        fun setDescription(description: String) = apply {
            require(description.length <= 1000) { "Session description cannot exceed 1000 characters" }
            this.description = description
        }

        // This stub keeps any activity name as given, while Google Fit's builder maps the name to
        // its integer activity code.
        fun setActivity(activity: String) = apply { this.activity = activity }

        fun setStartTime(time: Long, unit: TimeUnit) = apply {
            check(time > 0) { "Start time should be positive." }
            startMillis = unit.toMillis(time)
        }

        fun setEndTime(time: Long, unit: TimeUnit) = apply {
            check(time >= 0) { "End time should be positive." }
            endMillis = unit.toMillis(time)
        }

        fun build(): Session {
            check(startMillis > 0) { "Start time should be specified." }
            check(endMillis == 0L || endMillis > startMillis) { "End time should be later than start time." }
            return Session(name, identifier ?: "$name$startMillis", description, activity, startMillis, endMillis)
        }
    }
}
