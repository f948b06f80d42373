/*
 * Implements WorkoutRepository with RxJava, forwarding feedback and workout updates to the HTTP
 * client and building the workout list from remote data plus stored favorites. getWorkoutSummary
 * marks favorites and saves each marked list into the WorkoutStore as it passes. getWorkoutFlow
 * instead re-flags the list held in workoutsState, which FavoriteWorkoutsCallable reads and
 * writes.
 */
package workout2

import app.api.HttpClientFactory
import app.training.favorite.FavoriteTrainingStore
import app.training.repository2.WorkoutRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.Workout
import workout.WorkoutFeedback

class ReactiveWorkoutRepository(
    private val api: HttpClientFactory,
    private val settingsStore: FavoriteTrainingStore,
    private val workoutStore: WorkoutStore,
) : WorkoutRepository {

    /**
     * A BehaviorSubject replays its latest list to new subscribers; its value stays null until the
     * first onNext.
     */
    val workoutsState = BehaviorSubject.create<List<Workout>>()

    override fun getWorkoutFlow(exercises: List<Training>): Completable {
        // fromCallable is lazy, so workoutsState changes only when the returned Completable is
        // subscribed.
        return Completable.fromCallable(FavoriteWorkoutsCallable(this, exercises))
    }

    override fun getWorkoutById(url: String, format: WorkoutFeedback): Completable {
        return api.updateFeedback(url, format)
    }

    override fun getWorkoutDetail(workout: Workout): Completable {
        return api.updateWorkout(workout.id)
    }

    override fun getWorkoutSummary(): Observable<List<Workout>> {
        val getWorkouts = api.getWorkouts().toObservable()
        // Reads the stored favorites once per subscription; a null value becomes an empty list.
        val getFavoriteWorkouts = Observable.fromCallable { settingsStore.trainings.value.orEmpty() }
        // The order matters because the combiner destructures results as remote workouts first,
        // then stored favorites.
        // Marks the remote workouts that are stored as favorites before they reach the store
        val markedWorkouts = Observable.combineLatest(getWorkouts, getFavoriteWorkouts,
            BiFunction { remoteWorkouts: List<Workout>, storedFavorites: List<Training> ->
                remoteWorkouts.map { workout -> workout.copy(isFavorite = storedFavorites.any { it.id == workout.id }) }
            })
        // doOnNext saves each marked list to the store before downstream subscribers receive it.
        return markedWorkouts.doOnNext(ListConsumer(workoutStore::setWorkouts))
    }
}
