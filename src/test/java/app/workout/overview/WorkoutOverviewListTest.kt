package app.workout.overview

import app.client.BackendStandInTest
import app.exercise.ExerciseStatus
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository
import app.workout.model.WorkoutExerciseItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The overview's exercise list: empty groups get no heading, skipped exercises drop out, done ones come first. */
@RunWith(RobolectricTestRunner::class)
class WorkoutOverviewListTest : BackendStandInTest() {

    @Test
    fun listsAStartedWorkoutByExerciseStatus() {
        logInAsMember()
        val opened = GlobalContext.get().get<ExerciseSessionRepository>().getTrainingsByKey("t1", null)
            .blockingFirst() as WorkoutExercises
        // Destructuring needs at least two groups and two main exercises, or the test fails before
        // the mapper runs.
        val (warmUp, main) = opened.exerciseGroups
        val (first, second) = main.exercises
        // Exercises after the second stay as opened: with five main exercises, the group holds
        // skipped, completed and then the other three unchanged.
        val groups = listOf(
            warmUp.withExercises(emptyList()),
            main.withExercises(listOf(first.copy(status = ExerciseStatus.SKIPPED), second.copy(status = ExerciseStatus.COMPLETED)) + main.exercises.drop(2)),
        )

        val model = GlobalContext.get().get<WorkoutOverviewMapper>().toWorkoutUIModel(opened.workout, groups)

        val items = model.exercises!!
        // Only the main group gets a heading, because the warm-up group is passed with no
        // exercises.
        assertEquals(listOf(main.id), items.filterIsInstance<WorkoutExerciseItem.Header>().map { it.id })
        // Drops the heading, which must come first, and reduces each row to its id and a completed
        // flag. Rest and heading rows always count as not completed.
        val rows = items.drop(1).map {
            when (it) {
                is WorkoutExerciseItem.WorkoutItem -> it.original.id to it.completed
                is WorkoutExerciseItem.Rest -> it.original.id to false
                is WorkoutExerciseItem.Header -> it.id to false
            }
        }
        // The completed exercise leads, although it was second in the group.
        assertEquals(second.id to true, rows.first())
        assertTrue(rows.none { it.first == first.id })
        assertTrue(model.started)
    }
}
