// Stand-in for Google Fit's data classes (com.google.android.gms:play-services-fitness), which are
// not served here: a field of a data type.
package com.google.android.gms.fitness.data

class Field private constructor(val name: String, val format: Int) {
    override fun toString() = name

    companion object {
        const val FORMAT_FLOAT = 2
        const val FORMAT_STRING = 3

        /** The activity, by its name (e.g. "yoga"). */
        @JvmField val FIELD_ACTIVITY = Field("activity", FORMAT_STRING)
        @JvmField val FIELD_CALORIES = Field("calories", FORMAT_FLOAT)
    }
}
