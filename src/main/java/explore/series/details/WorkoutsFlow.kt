/*
 * Turns each cached series emission into the flat list shown on the details screen. Per emission
 * it records the series as the view model's loadedSeries, dispatches a screen event chosen by the
 * favourite flag, then maps phases to list items and emits the whole list. Nothing runs until
 * collected, and each collect starts its own collection of source.
 */
package explore.series.details

import app.explore3.ExploreListItem
import app.series.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkoutsFlow(
    val source: Flow<Series>,
    val viewModel: ExploreSeriesDetailsViewModel
) : Flow<List<ExploreListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ExploreListItem>>) {
        source.collect { series ->
            viewModel.loadedSeries = series

            when {
                // A favourite series dispatches DismissEventHandler, which calls refresh; any
                // other dispatches RetryEventHandler, which calls showLoading.
                series.isFavorite -> {
                    val events = viewModel.events
                    events.dispatchEvent(DismissEventHandler)

                }

                else -> {
                    val events = viewModel.events
                    events.dispatchEvent(RetryEventHandler)
                }
            }

            val mapper = viewModel.analytics
            // Phases keep their order; a phase with no workouts or videos still contributes its
            // header item.
            val phases = series.phases
            // Each phase becomes a header followed by its workouts and its videos.
            val list = phases.flatMap { phase ->
                val header = listOf<ExploreListItem>(
                    ExploreListItem.Header(phase.name)
                )
                val workoutItems = phase.workouts.map(
                    { workout ->
                        val completedCount = workout.completedCount ?: 0
                        val id = workout.id
                        val name = workout.name
                        val imageUrl = workout.imageUrl
                        val duration = workout.duration
                        // Workouts take their labels from workoutLabels, videos from lessonLabels;
                        // in both, durationText comes from the formatter's getLabel.
                        val formatter = mapper.workoutLabels
                        val durationText = formatter.getLabel(duration)
                        // The suffix is the equipment label when the workout needs equipment,
                        // else the full-body label.
                        val detailsText = "${formatter.describeWorkout(workout)} • " +
                            when {
                                // Example: a workout with any equipment entry gets "<description>
                                // • <equipment label>"; an empty equipment list gets the full-body
                                // label instead.
                                !workout.activityDetails.equipment.isEmpty() -> formatter.equipmentLabel()
                                else -> formatter.fullBodyLabel()
                            }
                        val favorite = workout.isFavorite
                        val lastPerformedAt = workout.lastPerformedAt
                        // A missing completedCount counts as 0, so null or 0 gives completed
                        // false, while 3 gives true.
                        val completed = completedCount != 0
                        ExploreListItem.Item(
                            workout,
                            id,
                            name,
                            imageUrl,
                            durationText, detailsText,
                            favorite,
                            completedCount,
                            lastPerformedAt,
                            completed
                        )
                    }
                )
                val videos = phase.workoutVideos
                val videoItems = videos.map(
                    { lesson ->
                        val completedCount = lesson.completedCount ?: 0
                        val id = lesson.id
                        val name = lesson.name
                        val imageUrl = lesson.imageUrl
                        val duration = lesson.duration
                        val formatter = mapper.lessonLabels
                        val durationText = formatter.getLabel(duration)
                        // Unlike workouts, a video's details text is the lesson description alone,
                        // with no equipment or full-body suffix.
                        val detailsText = formatter.describeLesson(lesson)
                        val isFavorite = lesson.isFavorite
                        val lastPerformedAt = lesson.lastPerformedAt
                        ExploreListItem.Item(
                            lesson,
                            id,
                            name,
                            imageUrl,
                            durationText,
                            detailsText,
                            isFavorite,
                            completedCount,
                            lastPerformedAt,
                            completedCount != 0
                        )
                    }
                )
                // Per phase the order is header, then all workouts, then all videos; e.g. one
                // workout and two videos give four items.
                header + workoutItems + videoItems
            }


            // A complete new list is emitted per source value; collection suspends here until the
            // collector has handled it.
            collector.emit(list)
        }
    }
}
