/*
 * Turns a list of lessons into dated sections for the home screen. Lessons are grouped by their
 * start date in the Amsterdam zone, and each group becomes a section titled with a relative date.
 * Each lesson becomes a row with a title, check-in subtitle, status and formatted times. The clock
 * decides whether a check-in window falls today and whether it has ended, and isCheckedIn chooses
 * between the current label and the time range. groupBy keeps first-seen order, so section and row
 * order follow the input list.
 */
package app.home.booking

import app.date.DateUtils2
import app.date.formatting.DateLabelFormatter
import app.lesson2.Lesson
import app.ui.text.UiText
import kotlinx.datetime.Clock as Clock2
import app.zone2.AmsterdamTimeZone
import booking2.BookedLessonUIModel as BookedLesson
import booking2.BookedLessonSectionUIModel as BookedLessonSection
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import nl.syrirel.domain.lesson.model.LessonStatus
import java.util.Locale

class LessonBookingMapper(
    private val labelFactory: LessonTextFactory,
    private val resourceMapper: DateLabelFormatter,
    private val clock: Clock2
) {
    fun map(models: List<Lesson>, isCheckedIn: Boolean): PersistentList<BookedLessonSection> {
        // One zone is used both for grouping and for every formatted time, so a lesson near
        // midnight lands in the section for its Amsterdam date.
        val timeZone = AmsterdamTimeZone.amsterdamZone
        return models
            .groupBy { DateUtils2.toLocalDate(it.startTime, timeZone) }
            .map { (localDate, lessonsForDate) ->
                BookedLessonSection(
                    lessons = lessonsForDate.map { lesson: Lesson ->
                        val instructorDisplay = lesson.instructor
                            .takeIf {
                                // Lowercasing with Locale.ROOT makes the check independent of the
                                // device locale, so "TBA" or "You" match the placeholder set. A
                                // matching or blank name becomes null, and textOf then gets no
                                // instructor.
                                it.lowercase(Locale.ROOT) !in PlaceholderNames && it.isNotBlank()
                            }
                        val checkInStart = lesson.checkInTimeStart
                        val checkInEnd = lesson.checkInTimeEnd
                        // Being cancelled rules out any subtitle, and it also selects the
                        // cancelled status and the isCancelled flag below.
                        val cancelled = lesson.status == LessonStatus.Cancelled

                        // Check-in hint; cancelled lessons have none
                        val subtitle = if (cancelled) {
                            null
                        } else if (
                            isCheckedIn &&
                            checkInStart != null &&
                            DateUtils2.isToday(checkInStart, clock) &&
                            checkInEnd != null &&
                            checkInEnd > clock.now()
                        ) {
                            // This needs a check-in start dated today and an end still in the
                            // future, but the start need not have passed. With a start of 18:00,
                            // an end of 18:30 and now at 09:00, a checked-in user already sees
                            // this label.
                            labelFactory.currentLabel()
                        } else if (checkInEnd != null && DateUtils2.isToday(
                                checkInEnd,
                                clock
                            ) && checkInEnd <= clock.now()
                        ) {
                            // The window ended earlier today. A window that ends later today
                            // shows its times below, checked in or not.
                            labelFactory.pastLabel()
                        } else if (checkInStart != null && checkInEnd != null) {
                            // Only for windows that have not ended, and only when both bounds are
                            // known; otherwise there is no subtitle.
                            labelFactory.rangeLabel(
                                startTime = resourceMapper.formatShortTime(
                                    DateUtils2.toLocalTime(checkInStart, timeZone)
                                ),
                                endTime = resourceMapper.formatShortTime(
                                    DateUtils2.toLocalTime(
                                        checkInEnd,
                                        timeZone
                                    )
                                )
                            )
                        } else null

                        // Start and end times use the same zone and short-time formatter as the
                        // check-in range, and location wraps the venue name as a GreetingState.
                        BookedLesson(
                            id = lesson.id,
                            title = labelFactory.textOf(
                                instructorName = instructorDisplay,
                                activityTitle = lesson.activityDetails.name
                            ),
                            subtitle = subtitle,
                            status = if (cancelled) {
                                labelFactory.cancelledLabel()
                            } else {
                                labelFactory.confirmedLabel()
                            },
                            startTime = resourceMapper.formatShortTime(
                                DateUtils2.toLocalTime(
                                    lesson.startTime,
                                    timeZone
                                )
                            ),
                            endTime = resourceMapper.formatShortTime(
                                DateUtils2.toLocalTime(
                                    lesson.endTime,
                                    timeZone
                                )
                            ),
                            location = UiText.GreetingState(
                                lesson.venue.name
                            ),
                            iconUrl = lesson.typeBiggerIconUrl,
                            isCancelled = cancelled,
                        )
                    }.toPersistentList(),
                    title = resourceMapper.formatRelativeDate(localDate)
                )
            }.toPersistentList()
    }

    companion object {
        /**
         * Instructor names are lowercased before they are compared with this set, so its entries
         * must stay lowercase to match.
         */
        val PlaceholderNames = setOf("tba", "you")
    }
}
