package app.home.booking

import booking2.BookedLessonUIModel
import booking2.BookingEvent

/** "Add bookings" of the booked lessons section leads to the schedule. */
fun HomeBookingsViewModel.onAddBookings() = mutableBookings.send(BookingEvent.OpenSchedule)

/** A booked lesson opens its details. */
fun HomeBookingsViewModel.onLesson(lesson: BookedLessonUIModel) = mutableBookings.send(BookingEvent.OpenLessonDetails(lesson.id))
