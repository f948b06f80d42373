/*
 * Receives the popular screen's commands: one per item kind, plus close.
 */
package app.explore.popular

import app.zenvelor.BraviVelItem

interface LikeRepository {
    fun likeLesson(action: BraviVelItem.BraviVelUIModel)
    fun likeWorkout(action: BraviVelItem.WorkoutUIModel)
    fun close()
}
