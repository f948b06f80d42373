// Stand-in for Google Fit's data classes (com.google.android.gms:play-services-fitness), which are
// not served here: the data types the app writes, with their fields and OAuth scopes.
package com.google.android.gms.fitness.data

class DataType private constructor(
    val name: String,
    val fields: List<Field>,
    val readScope: String,
    val writeScope: String,
) {
    override fun toString() = name

    companion object {
        private const val ACTIVITY_READ = "https://www.googleapis.com/auth/fitness.activity.read"
        private const val ACTIVITY_WRITE = "https://www.googleapis.com/auth/fitness.activity.write"

        @JvmField val TYPE_ACTIVITY_SEGMENT =
            DataType("com.google.activity.segment", listOf(Field.FIELD_ACTIVITY), ACTIVITY_READ, ACTIVITY_WRITE)
        @JvmField val TYPE_CALORIES_EXPENDED =
            DataType("com.google.calories.expended", listOf(Field.FIELD_CALORIES), ACTIVITY_READ, ACTIVITY_WRITE)
        @JvmField val TYPE_WORKOUT_EXERCISE =
            DataType("com.google.activity.exercise", listOf(Field.FIELD_ACTIVITY), ACTIVITY_READ, ACTIVITY_WRITE)
    }
}
