/*
 * Holds one class: its activity, length in seconds and lock flag.
 */
package app.activity

import java.io.Serializable

data class Class(
    val id: String?,
    val activityDetails: ActivityDetails?,
    val isLocked: Boolean,
    val durationInSeconds: Int,
    val recommendedVenue: Any?,
    val status: String?,
    val bookedLesson: Any?
): Serializable
