package app.explore.popular

import likes.LikeState

/**
 * Element type carried by the view model's actions channel.
 */
interface LikeRepository {
    fun likeLesson(action: LikeState.BraviVelUIModel)
    fun likeWorkout(action: LikeState.WorkoutUIModel)
    fun close()
}
