package workout2

import M6.n_2
import M6.o_2
import W6.g
import a7.q_2
import a7.s_2
import app.api.HttpClientFactory
import app.data.store2.SettingsStore
import app.training.repository2.WorkoutRepository
import b7.l
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.Workout
import workout.WorkoutFeedback

class ReactiveWorkoutRepository(
    private val api: HttpClientFactory,
    private val eventSource: SettingsStore,
    private val workoutStore: WorkoutStore,
) : WorkoutRepository {

    /**
     * FavoriteWorkoutsCallable reads and rewrites this shared state.
     */
    val workoutsState = l7.a_2<List<Workout>>()

    /**
     * Favorites are fixed at call time, and each run marks the current workouts against that list.
     */
    override fun workoutFlow(favorites: List<Training>): g {
        return g(FavoriteWorkoutsCallable(this, favorites))
    }

    override fun getWorkoutById(id: String, listener: WorkoutFeedback): M6.b_2 {
        return api.decodeResponse(id, listener)
    }

    override fun getWorkoutDetail(workout: Workout): M6.b_2 {
        return api.parseBody(workout.id)
    }

    override fun observeStoredEvents(): q_2<List<Workout>> {
        val workouts = api.createClient()
        val getWorkouts: n_2<*> = if (workouts is U6.d_2<*>) workouts.b() else l(workouts)
        val favorites = Z7.g.a { eventSource.getStoredFavorites() }
        val getFavoriteWorkouts: n_2<*> = if (favorites is U6.d_2<*>) favorites.b() else l(favorites)
        val bufferSize = M6.f_2.c
        // The order matters because the combiner destructures results as remote workouts first,
        // then stored favorites.
        val sources = arrayOf<o_2<*>>(getWorkouts, getFavoriteWorkouts)
        // The size is checked before it is doubled and used.
        P6.a_2.d(bufferSize, "bufferSize")
        // The combiner gets bufferSize shl 1, so a size of 16 becomes 32.
        val combined = a7.d_2(sources, T6.a_2.a_3(j7.a_2.c), bufferSize shl 1)
        // Marks the remote workouts that are stored as favorites before they reach the store
        val markedWorkouts = s_2(combined) { (remoteWorkouts, storedFavorites): Pair<List<Workout>, List<Training>> ->
            remoteWorkouts.map { workout -> workout.copy(isFavorite = storedFavorites.any { it.id == workout.id }) }
        }
        // Each marked list goes to workoutStore.setWorkouts as it passes through.
        return q_2(a7.g(markedWorkouts, ListConsumer(workoutStore::setWorkouts)))
    }
}
