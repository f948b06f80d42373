package app.api

/**
 * The member's favourite trainings at the backend: workout videos (called lessons here) and
 * workouts, each added or removed by id.
 */
interface TrainingFavoritesApi {
    suspend fun addTrainingToCalendar(lessonId: String)
    suspend fun removeTrainingFromCalendar(lessonId: String)
    suspend fun addTrainingAsFavorite(workoutId: String)
    suspend fun removeTrainingFromFavorites(workoutId: String)
}
