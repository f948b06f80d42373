/*
 * A user's rating of one completed workout.
 */
package workout

data class WorkoutFeedback(
    val didLike: Boolean,
    val difficulty: ScoreSet,
    val confidence: Int,
    val comment: String,
    val completedAt: kotlinx.datetime.Instant,
)
