/*
 * Two flags: whether the lesson is booked, and whether changing the time is enabled.
 */
package app.classes.details

import androidx.compose.runtime.Immutable

@Immutable
data class ButtonState(
    val isBooked: Boolean,
    val isChangeTimeEnabled: Boolean
)
