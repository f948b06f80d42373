package app.remote

import friendship.model.FriendshipOverview

/**
 * Every operation, deletes and clears included, returns a FriendshipOverview; range bounds are
 * passed as strings.
 */
interface WorkoutRemoteSource {
    suspend fun fetchWorkoutById(id: String): FriendshipOverview
    suspend fun fetchWorkoutsInRange(start: String, end: String): FriendshipOverview
    suspend fun syncWorkouts(start: String, end: String): FriendshipOverview
    suspend fun deleteWorkoutById(id: String): FriendshipOverview
    suspend fun clearWorkouts(): FriendshipOverview
}
