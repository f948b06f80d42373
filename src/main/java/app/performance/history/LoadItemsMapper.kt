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
     * This runs once per History emission, on the IO dispatcher. timeZone becomes null when the
     * history has no nextDate.
     */
    internal suspend fun emit(history: History) {
        viewModel.timeZone = history.nextDate?.toLocalDateTime(AmsterdamTimeZone.amsterdamZone)
        val mapper = viewModel.trainingActionUseCase
        // Each month is mapped separately into an optional header followed by its sorted entries.
        val builders = history.months.map { builder ->
            val workouts = builder.workouts.map { wo ->
                ListBody.TrainingBody(
                    FeedItem.WorkoutItem(
                        id = wo.id,
                        name = wo.name,
                        duration = mapper.strings.formatCount(wo.duration),
                        imageUrl = wo.imageUrl,
                        liked = wo.isFavorite,
                        completed = wo.completedAt ?: mapper.timeSource.now(),
                        itemObj = wo,
                    ),
                )
            }
            val zenveLor = builder.zenveLor.map { v ->
                ListBody.TrainingBody(
                    FeedItem.BraviVelItem(
                        id = v.id,
                        name = v.name,
                        duration = mapper.strings.formatCount(v.duration),
                        imageUrl = v.imageUrl,
                        liked = v.isFavorite,
                        completed = v.completedAt ?: mapper.timeSource.now(),
                        itemObj = v,
                    ),
                )
            }
            val lessons = builder.classes.map { lesson ->
                ListBody.TrainingBody(
                    FeedItem.LessonItem(
                        id = lesson.id,
                        name = when (lesson.type) {
                            // Class and Workout show only the activity name. All other types
                            // combine the name with the instructor.
                            LessonType.Class, LessonType.Workout -> lesson.activityDetails.name
                            else -> mapper.strings.formatRange(lesson.activityDetails.name, lesson.instructor)
                        },
                        duration = mapper.strings.formatCount(lesson.duration),
                        imageUrl = lesson.activityDetails.imageUrl,
                        time = lesson.startTime,
                        tag = when (lesson.type) {
                            // Only Virtual and Live lessons carry a tag, and every other type gets
                            // null.
                            LessonType.Virtual -> mapper.strings.getSubtitle()
                            LessonType.Live -> mapper.strings.getTitle()
                            else -> null
                        },
                        freeFitness = lesson.type == LessonType.FreeFitness,
                    ),
                )
            }
            val checkIns = builder.checkIns.map { checkIn ->
                ListBody.TrainingBody(
                    FeedItem.CheckInItem(
                        id = checkIn.id,
                        name = mapper.strings.formatLabel(checkIn.venueName),
                        duration = mapper.strings.formatCount(checkIn.duration.inWholeSeconds.toInt()),
                        date = checkIn.checkIn,
                        imageUrl = checkIn.venueImageUrl,
                        key = mapper.dateFormatter.format(
                            checkIn.checkIn.toLocalDateTime(AmsterdamTimeZone.amsterdamZone),
                        ),
                    ),
                )
            }
            // sortedWith is stable, so entries the comparator treats as equal keep this order:
            // check-ins, lessons, video lessons, then workouts.
            val entries = checkIns + (lessons + (zenveLor + workouts))
            val monthBuilder = ItemCollector<ListEntry>()
            // The month header is only shown when the month has entries
            val header = Section.MonthHeader(mapper.strings.formatDate(builder.date))
            monthBuilder.addNonNull(header.takeUnless { entries.isEmpty() })
            monthBuilder.addAll(entries.sortedWith(EntryComparator(0)))
            monthBuilder.items.toList()
        }
        val itemsBuilder = ItemCollector<ListEntry>()
        // The flattened entries of all months are passed together, and only the builder's output
        // is emitted.
        HistorySectionsBuilder(mapper, history, builders.flatten()).invoke(itemsBuilder)
        downstream.emit(itemsBuilder.items.toList())
    }
}
