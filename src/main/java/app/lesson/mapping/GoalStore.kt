package app.lesson.mapping

import app.activity.ActivityDetails
import response.GroupActivityResponse

/**
 * Maps the activity of a class in the history to the activity details the app shows.
 */
class GoalStore {

    fun GroupActivityResponse.toActivityDetails(): ActivityDetails = toDomain()
}
