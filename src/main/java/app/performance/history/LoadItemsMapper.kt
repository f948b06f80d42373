/*
 * Turns each History into one flat list of history rows and emits it to the downstream collector.
 * Each month becomes workout, zenveLor, lesson and check-in rows, all wrapped in
 * ListBody.TrainingBody. Those rows are sorted and put under a month header, and the header is
 * added only when the month has rows. The per-month lists are flattened and given to
 * HistoryItemsBuilder, which fills the final collector. pendingRequest on the view model is
 * written before any mapping, so it is already updated if a later step throws.
 */
package app.performance.history

import coroutines.util.ItemCollector
import coroutines.util.addAll
import history.History
import schedule.list.FeedItem
import schedule.list.ListBody
import schedule.list.ListEntry
import schedule.list.Section
import app.zone2.AmsterdamTimeZone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.toLocalDateTime
import nl.syrirel.domain.lesson.model.LessonType

/**
 * Maps each emitted [History] to the flat list of history entries and passes it to [downstream].
 */
internal class LoadItemsMapper(
    private val downstream: FlowCollector<List<ListEntry>>,
    private val viewModel: HistoryViewModel,
) {
    /**
     * This runs once per History emission, on the IO dispatcher. The pending month becomes null
     * when the history has no nextDate.
     */
    internal suspend fun emit(history: History) {
        // The date is the calendar date in AmsterdamTimeZone.amsterdamZone, not in UTC, so the
        // same instant can give a different date than a UTC conversion would.
        viewModel.pendingRequest = history.nextDate?.toLocalDateTime(AmsterdamTimeZone.amsterdamZone)?.date
        // This one handler supplies the strings, timeSource and dateFormatter for every row, and
        // it is also passed to HistoryItemsBuilder.
        val mapper = viewModel.navigationHandler
        val builders = history.months.map { builder ->
            val workouts = builder.workouts.map { wo ->
                ListBody.TrainingBody(
                    FeedItem.WorkoutUIModel(
                        id = wo.id,
                        title = wo.name,
                        subtitle = mapper.strings.formatCount(wo.duration),
                        imageUrl = wo.imageUrl,
                        isFavorite = wo.isFavorite,
                        date = wo.completedAt ?: mapper.timeSource.now(),
                        workout = wo,
                    ),
                )
            }
            // As with workouts, a missing completedAt falls back to timeSource.now(), read again
            // for each row.
            val zenveLor = builder.zenveLor.map { v ->
                ListBody.TrainingBody(
                    FeedItem.BraviVelUIModel(
                        id = v.id,
                        title = v.name,
                        subtitle = mapper.strings.formatCount(v.duration),
                        imageUrl = v.imageUrl,
                        isFavorite = v.isFavorite,
                        date = v.completedAt ?: mapper.timeSource.now(),
                        braviVel = v,
                    ),
                )
            }
            val lessons = builder.classes.map { lesson ->
                ListBody.TrainingBody(
                    FeedItem.LessonUIModel(
                        id = lesson.id,
                        title = when (lesson.type) {
                            // Class and Workout lessons show only the activity name. Every other
                            // type shows the name combined with the instructor through
                            // formatRange.
                            LessonType.Class, LessonType.Workout -> lesson.activityDetails.name
                            else -> mapper.strings.formatRange(lesson.activityDetails.name, lesson.instructor)
                        },
                        subtitle = mapper.strings.formatCount(lesson.duration),
                        imageUrl = lesson.activityDetails.imageUrl,
                        date = lesson.startTime,
                        overlayText = when (lesson.type) {
                            // Only Virtual and Live lessons get overlay text. All other types get
                            // null.
                            LessonType.Virtual -> mapper.strings.subtitle
                            LessonType.Live -> mapper.strings.title
                            else -> null
                        },
                        isFreeFitness = lesson.type == LessonType.FreeFitness,
                    ),
                )
            }
            // The subtitle counts whole seconds, so a duration of 90.7 s is shown as 90.
            // formattedDate uses the same zone as pendingRequest.
            val checkIns = builder.checkIns.map { checkIn ->
                ListBody.TrainingBody(
                    FeedItem.CheckInUIModel(
                        id = checkIn.id,
                        title = mapper.strings.formatLabel(checkIn.venueName),
                        subtitle = mapper.strings.formatCount(checkIn.duration.inWholeSeconds.toInt()),
                        date = checkIn.checkIn,
                        imageUrl = checkIn.venueImageUrl,
                        formattedDate = mapper.dateFormatter.formatShortDateTime(
                            checkIn.checkIn.toLocalDateTime(AmsterdamTimeZone.amsterdamZone),
                        ),
                    ),
                )
            }
            // This order only decides between rows that the sort treats as equal, because
            // sortedWith is stable.
            val entries = checkIns + (lessons + (zenveLor + workouts))
            val monthBuilder = ItemCollector<ListEntry>()
            // The month header is only shown when the month has entries
            val header = Section.MonthHeader(mapper.strings.formatDate(builder.date))
            // takeUnless gives null for an empty month, so that month adds nothing and disappears
            // after flatten.
            monthBuilder.addNonNull(header.takeUnless { entries.isEmpty() })
            monthBuilder.addAll(entries.sortedWith(SortComparator(0)))
            // The items are copied, so each month's list does not depend on its collector.
            monthBuilder.items.toList()
        }
        val itemsBuilder = ItemCollector<ListEntry>()
        // The flattened months plus the History itself make up the input for the final list.
        HistoryItemsBuilder(mapper, history, builders.flatten()).invoke(itemsBuilder)
        // There is exactly one emission per History, and it suspends until the downstream
        // collector has handled it.
        downstream.emit(itemsBuilder.items.toList())
    }
}
