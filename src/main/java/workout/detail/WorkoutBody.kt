/*
 * Body sections of a detail list, each a DetailItem; a when over WorkoutBody must handle all four.
 */
package workout.detail

import app.zenvelor.BraviVelItem

sealed class WorkoutBody : DetailItem {

    /**
     * workoutOverview is nullable, so only the title may be present.
     */
    data class MainBody(val title: String, val workoutOverview: String?) : WorkoutBody()

    data class DescriptionBody(val description: String) : WorkoutBody()

    data class WorkoutVideosBody(val trainings: List<BraviVelItem.BraviVelUIModel>) :
        WorkoutBody()

    data class TagsBody(val tags: List<JaldaNiaProgramTagUIModel>) : WorkoutBody()
}
