/*
 * Checks favourites end to end against the test backend. The test signs in to get a session id and
 * fetches popular trainings to pick one workout and one video. It then adds and removes them
 * through ReactiveFavoriteRepository, reading its flow after each change. The repository's last
 * four dependencies are taken from the global Koin context.
 */
package app.training.favorite

import androidx.test.core.app.ApplicationProvider
import app.api.TrainingFavoritesService
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.training.popular.PopularTrainingsService
import app.workout.WorkoutMapper
import exercisestatus.ExerciseStatusStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import video.BraviVelMapper

/** Popular trainings marked as favourites: the backend keeps them and the kept list follows each change. */
@RunWith(RobolectricTestRunner::class)
class FavoriteTrainingsTest : BackendStandInTest() {

    @Test
    fun popularTrainingsBecomeFavouritesAndLeaveAgain() = runBlocking {
        // client(null) is used only to sign in. The returned sessionId is what the client of every
        // later call carries.
        val token = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true).sessionId
        val client = client(token)
        val workoutMapper = WorkoutMapper(ExerciseStatusStore(ApplicationProvider.getApplicationContext()))
        // The fetched list mixes workouts and videos. The test needs at least one of each, or
        // first() throws NoSuchElementException.
        val popular = PopularTrainingsService(client, workoutMapper, BraviVelMapper()).fetchFeatures()
        val workout = popular.filterIsInstance<Workout>().first()
        val video = popular.filterIsInstance<BraviVel>().first()
        val favourites = ReactiveFavoriteRepository(client, TrainingFavoritesService(client), workoutMapper, BraviVelMapper(),
            GlobalContext.get().get(), GlobalContext.get().get(), GlobalContext.get().get(), GlobalContext.get().get())

        // first() takes a single value from the flow, so each assertion reads a new snapshot.
        assertEquals(emptyList<Any>(), favourites.observeTrainings().first())
        favourites.addTraining(workout)
        favourites.addTraining(video)
        // The video, added last, is expected first in the kept list.
        assertEquals(listOf(video.id, workout.id), favourites.observeTrainings().first().map { it.id })
        assertTrue(favourites.observeTrainings().first().all { it.isFavorite })

        favourites.removeTraining(video)
        // The list is refreshed after the removal and before it is read again.
        favourites.refresh()
        assertEquals(listOf(workout.id), favourites.observeTrainings().first().map { it.id })
    }
}
