/*
 * Stores exercise statuses in DropdownBox preferences, keyed by exercise id, and reduces them to
 * one status. setStatus reads the id's string set, adds the new status, and writes the count and
 * each element under indexed keys. getExercisesForSession reads the set under the bare id and maps
 * its strings back to statuses. getStatus picks the highest-priority status from that list.
 * Unknown strings read back as NOT_STARTED.
 */
package exercisestatus

import android.content.Context
import app.exercise.ExerciseStatus
import app.exercise.session.ExerciseStatusStore as ExerciseStatusRepository
import preferences.DropdownBox

class ExerciseStatusStore(private val context: Context) : ExerciseStatusRepository {

    override fun setStatus(exerciseId: String, status: ExerciseStatus) {
        val currentStatuses = DropdownBox.getStringSet(context, exerciseId, emptySet())
        val statusString = when (status) {
            ExerciseStatus.NOT_STARTED -> EXERCISE_NOT_STARTED
            ExerciseStatus.COMPLETED  -> COMPLETED
            ExerciseStatus.SKIPPED -> SKIPPED
            ExerciseStatus.POSTPONED -> POSTPONED
        }
        // Set union, so adding a status already present leaves the count unchanged; e.g.
        // {COMPLETED} plus COMPLETED stays at size 1.
        val updatedStatuses = currentStatuses + statusString
        // Save the size of the set and then save each element separately
        DropdownBox.putString(context, "${exerciseId}_count", updatedStatuses.size.toString())
        // Indexes follow the set's iteration order, giving keys from _0 up to _(count-1).
        updatedStatuses.forEachIndexed { index, it ->
            DropdownBox.putString(context, "${exerciseId}_${index}", it)
        }
    }

    override fun getExercisesForSession(exerciseId: String): List<ExerciseStatus> {
        // With the default set in use, the result is the single status NOT_STARTED.
        val defaultList = setOf(EXERCISE_NOT_STARTED)
        val exercisesForSessionStringSet = DropdownBox.getStringSet(context, exerciseId, defaultList)

        return exercisesForSessionStringSet.map {
            when (it) {
                COMPLETED -> ExerciseStatus.COMPLETED
                SKIPPED -> ExerciseStatus.SKIPPED
                POSTPONED -> ExerciseStatus.POSTPONED
                else -> ExerciseStatus.NOT_STARTED
            }
        }
    }

    /**
     * Takes no id, so it is not limited to one exercise.
     */
    override fun clear() = DropdownBox.clear(context)

    override fun getStatus(exerciseId: String): ExerciseStatus =
        // Completed or skipped wins over postponed, which wins over not started
        getExercisesForSession(exerciseId).minByOrNull {
            when (it) {
                ExerciseStatus.COMPLETED -> 0
                ExerciseStatus.SKIPPED -> 0
                ExerciseStatus.POSTPONED -> 1
                ExerciseStatus.NOT_STARTED -> 2
            }
        } ?: ExerciseStatus.NOT_STARTED

    private companion object {
        const val EXERCISE_NOT_STARTED = "EXERCISE_NOT_STARTED"
        const val COMPLETED = "COMPLETED"
        const val SKIPPED = "SKIPPED"
        /**
         * The stored string for POSTPONED differs from the enum name, so stored values must match
         * these constants, not the ExerciseStatus names.
         */
        const val POSTPONED = "EXERCISE_POSTPONED"
    }
}
