/*
 * Display data for one lesson, with texts as UiText and a booked flag.
 */
package app.lessons

import app.ui.text.UiText

data class CurrentLessonUIModel(
    val id: String,
    val title: UiText,
    val activityName: UiText,
    val venueName: UiText,
    val date: UiText,
    val timeslot: UiText,
    val imageUrl: String,
    val isBooked: Boolean
)
