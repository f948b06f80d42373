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
        // Every series emitted upstream rebuilds and emits the whole list, so the screen always
        // shows the latest snapshot.
        source.collect { series ->
            viewModel.loadedSeries = series

            when {
                // A favourite series asks the screen to refresh; any other series asks it to show
                // loading.
                series.isFavourite -> {
                    val events = viewModel.events
                    events.dispatchEvent(DismissEventHandler)

                }

                else -> {
                    val events = viewModel.events
                    events.dispatchEvent(RetryEventHandler)
                }
            }

            val mapper = viewModel.analytics
            val phases = series.phases
            // Each phase becomes a header followed by its workouts and its videos.
            val list = phases.flatMap { phase ->
                val header = listOf<ExploreListItem>(
                    ExploreListItem.PhaseHeader(phase.name)
                )
                val workoutItems = phase.workouts.map(
                    { workout ->
                        val completedCount = workout.completedCount ?: 0
                        val id = workout.id
                        val name = workout.name
                        val imageUrl = workout.imageUrl
                        val duration = workout.duration
                        val formatter = mapper.workoutFormatter
                        val durationText = formatter.formatDuration(duration)
                        // The suffix takes the first that applies: equipment label, then muscle
                        // groups, then full-body label. Two muscle groups give "<type> • A, B",
                        // joined with ", ".
                        val detailsText = "${formatter.formatType(workout)} • " +
                            when {
                                !workout.activityDetails.equipment.isEmpty() -> formatter.equipmentLabel()
                                !workout.activityDetails.muscleGroups.isEmpty() -> workout.activityDetails.muscleGroups.joinToString()
                                else -> formatter.fullBodyLabel()
                            }
                        val favorite = workout.isFavorite
                        val lastPerformedAt = workout.lastPerformedAt
                        // Any non-zero count, including a negative one, marks the item completed.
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
                        val formatter = mapper.videoFormatter
                        val durationText = formatter.formatDuration(duration)
                        // Videos get only the formatted type, with no equipment or muscle-group
                        // suffix.
                        val detailsText = formatter.formatType(lesson)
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
                header + workoutItems + videoItems
            }


            collector.emit(list)
        }
    }
}
